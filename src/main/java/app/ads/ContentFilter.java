/*
 * Process-wide holder for content-blocking settings: three static switches, a lowercase keyword
 * list for adult content, and a static initializer. The initializer runs once, when the class is
 * first initialized, for instance on the first read of a switch. Because the class is abstract and
 * has only static members, it is never instantiated. Other code reads and writes its fields
 * directly, so every screen shares one value per switch.
 */
package app.ads;

import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

public abstract class ContentFilter {
    /**
     * Static booleans start false, so each kind of blocking stays off until some code sets it, and
     * the value lasts only as long as the process.
     */
    public static boolean popupBlockEnabled;
    /**
     * Like the other switches, this is read and written directly rather than through accessors, so
     * later readers in the same process see a change.
     */
    public static boolean downloadBlockEnabled;
    /**
     * The switches are plain fields with no volatile or locking. A write is guaranteed to be
     * visible on another thread only through some other synchronizing step.
     */
    public static boolean adultBlockEnabled;
    /**
     * The final modifier fixes only the array reference; any code holding the array can still
     * replace its entries at runtime. The entries are lowercase and several are multi-word
     * phrases, so an exact, case-sensitive comparison against mixed-case text, or against single
     * words, would miss them.
     */
    public static final String[] ADULT_KEYWORDS = {
            "2g1c", "2 girls 1 cup", "acrotomophilia", "alabama hot pocket", "alaskan pipeline", "anal",
            "anilingus", "anus", "apeshit", "arsehole", "ass", "arse", "assbag", "assbandit", "assbanger", "assbite",
            "asscock", "asses", "assface", "assfuck", "assfucker", "asslick", "asshole", "assmunch", "auto erotic",
            "autoerotic", "babeland", "baby batter", "bangbros", "bangbus", "brazzers", "brazzer", "bareback",
            "barenaked", "bastard", "bastardo", "bastinado", "bbw", "bdsm", "beaver", "beaner", "beaners", "beastiality",
            "bestiality", "breasts", "bimbos", "birdlock", "bitch", "bitches", "bisexual", "blonde", "blowjob", "blow job",
            "blumpkin", "bondage", "bollocks", "boner", "boob", "boobs", "booty", "brunette", "bukkake", "bulldyke",
            "bunghole", "busty", "buttcheeks", "butthole", "camel toe", "cunt", "cum", "cock", "camgirl", "camslut",
            "camwhore", "carpetmuncher", "circlejerk", "clit", "clitoris", "clusterfuck", "cock", "cocks", "coprolagnia",
            "coprophilia", "cornhole", "coon", "coons", "creampie", "cum", "cumming", "cumshot", "cumshots",
            "cunnilingus", "cunt", "darkie", "deepthroat", "daterape", "dick", "dendrophilia", "dildo", "deepthroat",
            "dingleberry", "dingleberries", "doggiestyle", "doggystyle", "doggy style", "dolcett", "domination",
            "dickface", "dicks", "dominatrix", "dommes", "dvda", "ejaculation", "erotic", "erotism", "escort", "eunuch",
            "fag", "faggot", "facial", "feltch", "figging", "fingering", "fisting", "fetish", "footjob", "fuck", "fuckin",
            "fucking", "fucktards", "fudgepacker", "fuckass", "fuckboy", "gay", "gangbang", "gang bang", "group sex",
            "hand job", "handjob", "hard core", "hardcore", "hentai", "homoerotic", "honkey", "hooker", "hump", "horny",
            "hot chick", "humping", "hoe", "incest", "intercourse", "intimacy", "jerk off", "intercourse", "jizz",
            "kunt", "kinky", "knockers", "knobbing", "livesex", "lovemaking", "lesbian", "licking", "lesbo", "lgbt",
            "masturbate", "masturbating", "masturbation", "milf", "missionary", "mong", "motherfucker", "nsfw", "nude",
            "nudity", "nutten", "nympho", "octopussy", "orgy", "orgasm", "onlyfan", "paedophile", "panties", "panty",
            "pedophile", "pegging", "penis", "pissing", "piss", "pisspig", "playboy", "ponyplay", "penetration", "porn",
            "pron", "porno", "pornography", "pubes", "pussy", "prick", "raping", "rapist", "rape", "rosebuds", "redhead",
            "rimjob", "semen", "sex", "sexcam", "sexo", "squirting", "squirt", "scissoring", "sexual", "sexually",
            "sexuality", "shemale", "shibari", "sack", "sucking", "softscore", "slut", "sodomy", "spread legs", "strapon",
            "strappado", "strip", "suck", "sultry", "sucks", "swinger", "threesome", "transgender", "throating", "tit",
            "titties", "tits", "titty", "topless", "tubgirl", "tushy", "twink", "undressing", "vagina", "vibrator",
            "wetback", "wet dream", "whore", "worldsex", "vagina", "vibrator", "wank", "wetback", "wet dream",
            "whore", "worldsex", "xx", "xxx", "x video", "xvideo", "x videos", "xvideos", "yaoi", "yiffy", "zoophilia",
            "xnxx", "pornhub", "xhamster", "youporn"
    };

    static {
        // builds a set of video site URLs; the result is not kept
        CollectionsKt.toCollection(CollectionsKt.listOf(new String[]{"https://m.facebook.com/watch", "https://m.facebook.com/home.php", "https://www.dailymotion.com/pk", "https://mobile.twitter.com/", "https://vimeo.com/watch", "https://www.pinterest.com/", "https://www.instagram.com/", "https://mobile.twitter.com/home", "https://www.linkedin.com/", "https://9gag.com/search?query=videos", "https://www.ted.com/talks", "https://www.imdb.com/trailers/", "https://www.fandom.com/video", "https://www.tiktok.com/", "https://www.reddit.com/"}), new LinkedHashSet());
    }
}
