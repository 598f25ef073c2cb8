/*
 * Works out which of eleven UI languages the app shows and returns translated strings for that
 * language. Every language value is passed through normalizeLang, so only the eleven codes listed
 * in SUPPORTED_LANGS are ever stored or used. getLang tries the saved preference first, then
 * default_lang from the bundled installer config asset, then the device locale. t turns the chosen
 * code into a position and picks that entry from the DICT list for the key. getLang reads
 * preferences on every call, so a setLang call takes effect on the next t call with no restart or
 * cache reset.
 */
package com.galdabex.titular

import android.content.Context
import java.util.Locale
import org.json.JSONObject

object AppI18n {
    /**
     * The chosen language is kept under KEY_APP_LANG in this private preferences file; getLang and
     * setLang write it and getLang reads it.
     */
    private const val PREFS_NAME = "galdabex_server_prefs"
    private const val KEY_APP_LANG = "app_lang"

    /**
     * Pairs each language code with its menu label. The codes are exactly the eleven values
     * normalizeLang can return, and their order must match both the index table in t and the order
     * of every list in DICT; reordering one of these without the others shows the wrong language.
     */
    val SUPPORTED_LANGS = listOf(
        "es" to "🇪🇸 ESP — Español",
        "pt" to "🇧🇷 POR — Português",
        "en" to "🇺🇸 ENG — English",
        "fr" to "🇫🇷 FRA — Français",
        "it" to "🇮🇹 ITA — Italiano",
        "de" to "🇩🇪 DEU — Deutsch",
        "ru" to "🇷🇺 RUS — Русский",
        "ja" to "🇯🇵 JPN — 日本語",
        "ko" to "🇰🇷 KOR — 한국어",
        "zh-CN" to "🇨🇳 CHN — 简体中文",
        "zh-HK" to "🇭🇰 HKG — 繁體中文"
    )

    /**
     * Maps any free-form language or locale text to one of the eleven supported codes, falling
     * back to Spanish. Examples: null or "  " gives "es"; "pt-BR" gives "pt"; "en_US" gives "en";
     * "ZH_TW" becomes "zh_tw" and gives "zh-HK"; "zh-SG" gives "zh-CN"; an unlisted code such as
     * "nl" gives "es".
     */
    private fun normalizeLang(raw: String?): String {
        if (raw.isNullOrBlank()) return "es"
        val lang = raw.trim().lowercase(Locale.ROOT)
        return when {
            // This exact-match check must come before the "zh" prefix test, because every entry
            // except "yue" also starts with "zh" and would otherwise be taken as "zh-CN".
            lang in listOf("zh-hk", "zh_hk", "zhhk", "zh-tw", "zh_tw", "yue") -> "zh-HK"
            lang.startsWith("zh") -> "zh-CN"
            lang.startsWith("pt") -> "pt"
            lang.startsWith("en") -> "en"
            lang.startsWith("fr") -> "fr"
            lang.startsWith("it") -> "it"
            lang.startsWith("de") -> "de"
            lang.startsWith("ru") -> "ru"
            // Prefix tests let full locale strings such as "ja-JP" or "ko-KR" match. The "jp" and
            // "kr" forms are also accepted, so country-style codes resolve as well.
            lang.startsWith("ja") || lang.startsWith("jp") -> "ja"
            lang.startsWith("ko") || lang.startsWith("kr") -> "ko"
            else -> "es"
        }
    }

    // Extrae el host predeterminado directamente del archivo de configuración en assets
    fun getDefaultHost(context: Context): String {
        // Returned when the asset is missing or unreadable, when its JSON does not parse, or when
        // default_host is absent or blank.
        val fallback = "fleet-server.example"
        return try {
            // The asset is opened and parsed again on every call, with no caching. The use block
            // closes the reader even if reading fails.
            val config = context.assets.open("galdabex_installer_config.json").bufferedReader().use { it.readText() }
            val obj = JSONObject(config)
            // optString supplies the fallback when the key is absent, and trim with ifEmpty also
            // covers a value that is empty or only whitespace.
            obj.optString("default_host", fallback).trim().ifEmpty { fallback }
        } catch (e: Exception) {
            fallback
        }
    }

    // Lee el idioma por defecto del archivo de instalación
    private fun getAssetDefaultLang(context: Context): String? {
        // Any failure here, such as a missing file or bad JSON, yields null, so getLang moves on
        // to the device locale.
        return try {
            val config = context.assets.open("galdabex_installer_config.json").bufferedReader().use { it.readText() }
            val obj = JSONObject(config)
            // Empty or "auto" means the installer set no language. Any other value is normalized,
            // so an unrecognized code becomes "es" rather than null and still blocks the
            // device-locale fallback.
            val lang = obj.optString("default_lang", "auto").trim()
            if (lang.isNotEmpty() && lang != "auto") normalizeLang(lang) else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Always returns one of the eleven normalized codes. Each call reads preferences and, until a
     * language has been stored, also reads and parses the config asset.
     */
    fun getLang(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        
        // 1. Si el usuario ya seleccionó un idioma manual explícitamente, se respeta
        val userLang = prefs.getString(KEY_APP_LANG, null)
        // The stored value is normalized again, so a value saved in another form (for example
        // "en_US") still resolves to a supported code.
        if (!userLang.isNullOrBlank()) return normalizeLang(userLang)
        
        // 2. Si no hay idioma manual, intentar tomarlo del archivo de instalación
        val assetLang = getAssetDefaultLang(context)
        if (assetLang != null) {
            // Saving the asset language makes it sticky: later calls stop at step 1, and a changed
            // default_lang in a later install will not replace it until setLang is called. apply
            // writes in the background, but the value is returned directly.
            prefs.edit().putString(KEY_APP_LANG, assetLang).apply() // Se guarda como base
            return assetLang
        }
        
        // 3. Si no hay nada en assets, caer al idioma del celular
        val sys = Locale.getDefault()
        // Builds the tag from language and country, for example "pt" and "BR" give "pt-BR", then
        // "pt". A device set to "zh" with "TW" gives "zh-HK". An empty country leaves a trailing
        // dash, which the prefix tests ignore. This result is not saved, so the app follows later
        // changes to the device locale.
        return normalizeLang("${sys.language}-${sys.country}")
    }

    /**
     * Stores the normalized code, so any input ends up as one of the eleven values. For example
     * "EN_gb" is saved as "en", and a blank string is saved as "es".
     */
    fun setLang(context: Context, lang: String) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_APP_LANG, normalizeLang(lang)).apply()
    }

    /**
     * Maps each message key to eleven translations in the same positional order as SUPPORTED_LANGS
     * (Spanish first). Adding a language means appending one entry to every list in that same
     * position.
     */
    private val DICT = mapOf(
        // 11 idiomas exactos: ES, PT, EN, FR, IT, DE, RU, JA, KO, ZH-CN, ZH-HK
        "dialog_title" to listOf("Servidor de la Empresa (GaldaBex)", "Servidor da Frota (GaldaBex)", "Company Fleet Server (GaldaBex)", "Serveur de l'Entreprise (GaldaBex)", "Server Aziendale (GaldaBex)", "Flottenserver (GaldaBex)", "Сервер автопарка (GaldaBex)", "フリート管理サーバー接続 (GaldaBex)", "회사 관제 서버 연결 (GaldaBex)", "车队服务器连接 (GaldaBex)", "車隊伺服器連線 (GaldaBex)"),
        "dialog_msg_chofer" to listOf("Ingrese el dominio DuckDNS o la IP local del servidor de su flota:", "Digite o domínio DuckDNS ou o IP local do servidor da sua frota:", "Enter the DuckDNS domain or local IP of your fleet server:", "Entrez le domaine DuckDNS ou l'IP locale du serveur de votre flotte :", "Inserisci il dominio DuckDNS o l'IP locale del server della flotta:", "Geben Sie die DuckDNS-Domain oder lokale IP Ihres Flottenservers ein:", "Введите домен DuckDNS или локальный IP-адрес сервера автопарка:", "配車サーバーのDuckDNSドメインまたはローカルIPを入力してください：", "배차 서버의 DuckDNS 도메인 또는 로컬 IP 주소를 입력하세요:", "请输入车队服务器的 DuckDNS 域名或局域网 IP 地址：", "請輸入車隊伺服器的 DuckDNS 域名或區域網 IP 位址："),
        "dialog_msg_cliente" to listOf("Ingrese el dominio DuckDNS o la IP local de la empresa de transporte:", "Digite o domínio DuckDNS ou o IP local da empresa de táxi/transporte:", "Enter the DuckDNS domain or local IP of the taxi/transport company:", "Entrez le domaine DuckDNS ou l'IP locale de la compagnie de taxi :", "Inserisci il dominio DuckDNS o l'IP locale della compagnia taxi:", "Geben Sie die DuckDNS-Domain oder lokale IP des Taxiunternehmens ein:", "Введите домен DuckDNS или локальный IP-адрес службы такси:", "タクシー・運送会社のDuckDNSドメインまたはローカルIPを入力してください：", "택시/운수회사의 DuckDNS 도메인 또는 로컬 IP 주소를 입력하세요:", "请输入出租车/运输公司的 DuckDNS 域名或局域网 IP：", "請輸入的士/運輸公司的 DuckDNS 域名或區域網 IP："),
        "dialog_msg_titular" to listOf("Ingrese el dominio DuckDNS o la IP local del servidor de su empresa:", "Digite o domínio DuckDNS ou o IP local do servidor da sua empresa:", "Enter the DuckDNS domain or local IP of your company server:", "Entrez le domaine DuckDNS ou l'IP locale du serveur de votre société :", "Inserisci il dominio DuckDNS o l'IP locale del server aziendale:", "Geben Sie die DuckDNS-Domain oder lokale IP Ihres Firmenservers ein:", "Введите домен DuckDNS или локальный IP-адрес сервера компании:", "自社サーバーのDuckDNSドメインまたはローカルIPを入力してください：", "회사 서버의 DuckDNS 도메인 또는 로컬 IP 주소를 입력하세요:", "请输入贵公司服务器的 DuckDNS 域名或局域网 IP：", "請輸入貴公司伺服器的 DuckDNS 域名或區域網 IP："),
        "dialog_hint" to listOf("Ej: mitaxi.duckdns.org o 192.168.1.50:8080", "Ex: meutaxi.duckdns.org ou 192.168.1.50:8080", "E.g.: mytaxi.duckdns.org or 192.168.1.50:8080", "Ex : montaxi.duckdns.org ou 192.168.1.50:8080", "Es: miotaxi.duckdns.org o 192.168.1.50:8080", "Z.B.: meintaxi.duckdns.org oder 192.168.1.50:8080", "Напр.: mytaxi.duckdns.org или 192.168.1.50:8080", "例: mytaxi.duckdns.org または 192.168.1.50:8080", "예: mytaxi.duckdns.org 또는 192.168.1.50:8080", "例：mytaxi.duckdns.org 或 192.168.1.50:8080", "例：mytaxi.duckdns.org 或 192.168.1.50:8080"),
        "btn_connect" to listOf("Conectar", "Conectar", "Connect", "Connecter", "Connetti", "Verbinden", "Подключить", "接続する", "연결하기", "连接服务器", "連線伺服器"),
        "btn_cancel" to listOf("Cancelar", "Cancelar", "Cancel", "Annuler", "Annulla", "Abbrechen", "Отмена", "キャンセル", "취소", "取消", "取消"),
        "toast_back_exit" to listOf("Presiona atrás de nuevo para salir", "Pressione voltar novamente para sair", "Press back again to exit", "Appuyez à nouveau sur retour pour quitter", "Premi di nuovo indietro per uscire", "Erneut zurück drücken zum Beenden", "Нажмите «Назад» еще раз для выхода", "もう一度戻るを押すと終了します", "뒤로 버튼을 한 번 더 누르면 종료됩니다", "再按一次返回键退出应用", "再按一次返回鍵退出程式"),
        // Overlay permission dialog
        "overlay_title" to listOf("Permiso de Superposición Requerido", "Permissão de Sobreposição Necessária", "Overlay Permission Required", "Autorisation de Superposition Requise", "Permesso di Sovrapposizione Richiesto", "Überlagerungsberechtigung erforderlich", "Требуется разрешение наложения поверх окон", "他のアプリの上に重ねて表示の権限が必要です", "다른 앱 위에 표시 권한 필요", "需要悬浮窗显示权限", "需要懸浮窗顯示權限"),
        "overlay_msg" to listOf("Para mostrar la burbuja flotante y ofertas de viaje sobre Waze y Google Maps durante la navegación, GaldaBex necesita el permiso 'Aparecer por encima'.\n\nPresiona 'Activar' y habilita el interruptor.", "Para exibir a bolha flutuante e ofertas de corrida sobre o Waze e Google Maps, o GaldaBex precisa da permissão 'Sobrepor a outros apps'.\n\nToque em 'Ativar' e habilite a chave.", "To display the floating dispatch bubble and trip offers over Waze and Google Maps during navigation, GaldaBex requires the 'Display over other apps' permission.\n\nTap 'Enable' and turn on the switch.", "Pour afficher la bulle flottante et les offres de course sur Waze et Google Maps, GaldaBex nécessite l'autorisation 'Superposer aux autres applications'.\n\nAppuyez sur 'Activer'.", "Per mostrare la bolla flottante e le offerte di corsa sopra Waze e Google Maps, GaldaBex richiede il permesso 'Mostra sopra altre app'.\n\nTocca 'Attiva'.", "Um die schwebende Blase und Fahraufträge über Waze und Google Maps anzuzeigen, benötigt GaldaBex die Berechtigung 'Über anderen Apps einblenden'.\n\nTippen Sie auf 'Aktivieren'.", "Для отображения плавающей кнопки и заказов поверх Waze и Google Maps разрешите «Поверх других окон».\n\nНажмите «Включить».", "ナビ中にWazeやGoogleマップの上にフローティングバブルと配車オファーを表示するため、「他のアプリの上に重ねて表示」権限が必要です。\n\n「有効化」を押してオンにしてください。", "내비게이션 중 Waze 및 Google 지도 위에 플로팅 버블과 배차 콜을 표시하려면 '다른 앱 위에 표시' 권한이 필요합니다.\n\n'활성화'를 눌러 켜주세요.", "为在导航时于地图上方显示悬浮球与实时派单卡片，GaldaBex 需要“显示在其他应用上层”权限。\n\n请点击“开启”并打开开关。", "為在導航時於地圖上方顯示懸浮球與即時派單卡片，GaldaBex 需要「顯示在其他應用程式上層」權限。\n\n請點擊「開啟」並打開開關。"),
        "btn_activate" to listOf("Activar", "Ativar", "Enable", "Activer", "Attiva", "Aktivieren", "Включить", "有効化", "활성화", "去开启", "去開啟"),
        "btn_later" to listOf("Más tarde", "Mais tarde", "Later", "Plus tard", "Più tardi", "Später", "Позже", "後で", "나중에", "稍后", "稍後"),
        "overlay_toast_hint" to listOf("Habilita 'Aparecer por encima' para la burbuja flotante de GaldaBex", "Ative 'Sobrepor a outros apps' para a bolha flutuante do GaldaBex", "Enable 'Display over other apps' for the GaldaBex floating bubble", "Activez 'Superposer aux autres applications' pour GaldaBex", "Abilita 'Mostra sopra altre app' per la bolla GaldaBex", "Aktivieren Sie 'Über anderen Apps einblenden' für GaldaBex", "Включите «Поверх других окон» для плавающей кнопки GaldaBex", "GaldaBexのフローティング表示をオンにしてください", "GaldaBex 플로팅 버블을 위해 다른 앱 위에 표시를 켜주세요", "请开启 GaldaBex 悬浮窗权限", "請開啟 GaldaBex 懸浮窗權限"),
        "overlay_granted" to listOf("✓ Permiso 'Aparecer por encima' activado con éxito", "✓ Permissão de sobreposição ativada com sucesso", "✓ Overlay permission successfully enabled", "✓ Autorisation de superposition activée avec succès", "✓ Permesso di sovrapposizione attivato con successo", "✓ Überlagerungsberechtigung erfolgreich aktiviert", "✓ Разрешение наложения успешно включено", "✓ フローティング表示権限が有効になりました", "✓ 다른 앱 위에 표시 권한이 활성화되었습니다", "✓ 悬浮窗权限已成功开启", "✓ 懸浮窗權限已成功開啟"),
        "overlay_denied" to listOf("Permiso de superposición no activado", "Permissão de sobreposição não ativada", "Overlay permission not enabled", "Autorisation de superposition non activée", "Permesso di sovrapposizione non attivato", "Überlagerungsberechtigung nicht aktiviert", "Разрешение наложения не включено", "フローティング表示権限が有効ではありません", "다른 앱 위에 표시 권한이 꺼져 있습니다", "未开启悬浮窗权限", "未開啟懸浮窗權限"),
        // Camera/file chooser
        "chooser_camera_title" to listOf("Tomar foto con cámara o adjuntar comprobante", "Tirar foto com a câmera ou anexar comprovante", "Take camera photo or attach receipt", "Prendre une photo ou joindre un justificatif", "Scatta foto o allega ricevuta", "Foto aufnehmen oder Beleg anhängen", "Сделать фото или прикрепить чек", "カメラで撮影または領収書画像を添付", "카메라로 촬영하거나 영수증 첨부", "拍照或上传票据凭证", "拍照或上傳單據憑證"),
        // Download
        "downloading_toast" to listOf("Iniciando descarga...", "Iniciando download...", "Starting download...", "Téléchargement en cours...", "Avvio download...", "Download startet...", "Загрузка...", "ダウンロードを開始中...", "다운로드 시작 중...", "正在开始下载...", "正在開始下載..."),
        // Errores
        "dialer_error" to listOf("No se pudo abrir el marcador telefónico", "Não foi possível abrir o discador telefônico", "Could not open phone dialer", "Impossible d'ouvrir le composeur téléphonique", "Impossibile aprire il compositore telefonico", "Telefon-App konnte nicht geöffnet werden", "Не удалось открыть набор номера", "電話発信画面を開けませんでした", "전화 다이얼러를 열 수 없습니다", "无法打开电话拨号器", "無法打開電話撥號器"),
        "whatsapp_error" to listOf("No se encontró la app de WhatsApp", "O aplicativo WhatsApp não foi encontrado", "WhatsApp app not found", "Application WhatsApp introuvable", "Applicazione WhatsApp non trovata", "WhatsApp wurde nicht gefunden", "Приложение WhatsApp не найдено", "WhatsAppアプリが見つかりません", "WhatsApp 앱을 찾을 수 없습니다", "未检测到 WhatsApp 应用", "未偵測到 WhatsApp 應用程式"),
        "telegram_error" to listOf("No se encontró la app de Telegram", "O aplicativo Telegram não foi encontrado", "Telegram app not found", "Application Telegram introuvable", "Applicazione Telegram non trovata", "Telegram wurde nicht gefunden", "Приложение Telegram не найдено", "Telegramアプリが見つかりません", "Telegram 앱을 찾을 수 없습니다", "未检测到 Telegram 应用", "未偵測到 Telegram 應用程式"),
        // Notificaciones foreground service
        "notif_channel_name" to listOf("GaldaBex Segundo Plano", "GaldaBex em Segundo Plano", "GaldaBex Background Service", "GaldaBex Arrière-plan", "GaldaBex in Background", "GaldaBex Hintergrunddienst", "GaldaBex в фоновом режиме", "GaldaBex バックグラウンド通信", "GaldaBex 백그라운드 서비스", "GaldaBex 后台运行服务", "GaldaBex 背景執行服務"),
        "notif_channel_desc" to listOf("Burbuja de acceso rápido flotante de GaldaBex", "Bolha flutuante de acesso rápido do GaldaBex", "GaldaBex quick access floating bubble", "Bulle flottante d'accès rapide GaldaBex", "Bolla flottante di accesso rapido GaldaBex", "GaldaBex-Schnellzugriffsblase", "Быстрый доступ к GaldaBex поверх окон", "GaldaBex クイックアクセス・フローティングバブル", "GaldaBex 빠른 실행 플로팅 버블", "GaldaBex 快捷悬浮球服务", "GaldaBex 快捷懸浮球服務"),
        "notif_active_text" to listOf("Burbuja activa sobre navegación GPS", "Bolha ativa sobre navegação GPS", "Floating bubble active over GPS navigation", "Bulle active sur la navigation GPS", "Bolla attiva sulla navigazione GPS", "Blase aktiv über GPS-Navigation", "Активно поверх GPS-навигации", "GPSナビ上にフローティング表示中", "GPS 내비게이션 위에 버블 표시 중", "正在导航上方显示悬浮球", "正在導航上方顯示懸浮球"),
        "notif_close_btn" to listOf("Cerrar Burbuja", "Fechar Bolha", "Close Bubble", "Fermer la Bulle", "Chiudi Bolla", "Blase schließen", "Закрыть", "バブルを閉じる", "버블 닫기", "关闭悬浮球", "關閉懸浮球"),
        // Notificación de oferta de viaje
        "offer_header" to listOf("🚖 NUEVO VIAJE ENTRANTE", "🚖 NOVA CORRIDA RECEBIDA", "🚖 NEW INCOMING TRIP REQUEST", "🚖 NOUVELLE COURSE ENTRANTE", "🚖 NUOVA CORSA IN ARRIVO", "🚖 NEUER FAHRAUFTRAG", "🚖 Новый заказ такси", "🚖 新規配車リクエスト受信", "🚖 신규 배차 콜 도착", "🚖 收到新派单行程", "🚖 收到新派單行程"),
        "offer_pickup_prefix" to listOf("📍 A ", "📍 A ", "📍 ", "📍 À ", "📍 A ", "📍 In ", "📍 Через ", "📍 迎車距離：", "📍 탑승지 거리: ", "📍 距离：", "📍 距離："),
        "offer_dest_prefix" to listOf("🏁 Hacia: ", "🏁 Destino: ", "🏁 To: ", "🏁 Vers : ", "🏁 Verso: ", "🏁 Ziel: ", "🏁 Куда: ", "🏁 目的地：", "🏁 목적지: ", "🏁 目的地：", "🏁 目的地："),
        "offer_stops_suffix" to listOf(" parada(s) intermedia(s)", " parada(s) intermediária(s)", " intermediate stop(s)", " arrêt(s) intermédiaire(s)", " fermata/e intermedia/e", " Zwischenstopp(s)", " промежут. остановки", " 箇所の経由地", "개 경유지", " 个途经点", " 個中途站"),
        "offer_fare_prefix" to listOf("💰 Tarifa Estimada: ", "💰 Tarifa Estimada: ", "💰 Estimated Fare: ", "💰 Tarif Estimé : ", "💰 Tariffa Stimata: ", "💰 Geschätzter Fahrpreis: ", "💰 Расчетный тариф: ", "💰 推定運賃：", "💰 예상 요금: ", "💰 预估车费：", "💰 預估車資："),
        "offer_reject" to listOf("✕ Rechazar", "✕ Recusar", "✕ Decline", "✕ Refuser", "✕ Rifiuta", "✕ Ablehnen", "✕ Отклонить", "✕ 拒否", "✕ 거절", "✕ 拒绝", "✕ 拒絕"),
        "offer_accept" to listOf("✓ ACEPTAR", "✓ ACEITAR", "✓ ACCEPT", "✓ ACCEPTER", "✓ ACCETTA", "✓ ANNEHMEN", "✓ ПРИНЯТЬ", "✓ 受諾する", "✓ 배차 수락", "✓ 立即接单", "✓ 立即接單"),
        "offer_default_passenger" to listOf("Pasajero GALDABEX", "Passageiro GALDABEX", "GALDABEX Passenger", "Passager GALDABEX", "Passeggero GALDABEX", "GALDABEX-Fahrgast", "Пассажир GALDABEX", "GALDABEX 乗客", "GALDABEX 승객", "GALDABEX 乘客", "GALDABEX 乘客"),
        "offer_default_pickup" to listOf("Punto de recogida", "Local de embarque", "Pickup location", "Lieu de prise en charge", "Punto di ritiro", "Abholort", "Место посадки", "お迎え場所", "탑승 위치", "上车地点", "上車地點"),
        "offer_default_dest" to listOf("Destino a convenir", "Destino a definir", "Destination to be confirmed", "Destination à convenir", "Destinazione da concordare", "Ziel nach Absprache", "По указанию пассажира", "乗車後に指定", "탑승 후 지정", "上车后确认目的地", "上車後確認目的地")
    )

    /**
     * Looks up a message for the current language. getLang runs on every call, so the result can
     * change between calls after setLang.
     */
    fun t(context: Context, key: String): String {
        val lang = getLang(context)
        // Map SUPPORTED_LANGS order: ES=0, PT=1, EN=2, FR=3, IT=4, DE=5, RU=6, JA=7, KO=8, ZH-CN=9, ZH-HK=10
        val idx = when (lang) {
            "es" -> 0
            "pt" -> 1
            "en" -> 2
            "fr" -> 3
            "it" -> 4
            "de" -> 5
            "ru" -> 6
            "ja" -> 7
            "ko" -> 8
            "zh-CN" -> 9
            "zh-HK" -> 10
            else -> 0
        }
        // An unknown key returns the key text itself, so a missing entry shows up on screen as its
        // raw key instead of failing.
        val list = DICT[key] ?: return key
        // A list shorter than the index falls back to its first (Spanish) entry. Example: key
        // "offer_accept" with language "ko" gives index 8, which is "✓ 배차 수락".
        return if (idx in list.indices) list[idx] else list[0]
    }
}
