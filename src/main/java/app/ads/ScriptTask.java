package app.ads;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Puts download buttons into an Instagram page of the browser; InstagramWebBridge posts it to its
 * WebView. title is the class list of the post containers that get a button, message the class
 * list of the element inside a container that holds it (the container itself when none matches);
 * parents are the class lists the page reported. A container gets one button only. The mode says
 * what a tap sends back to the bridge ("dataGet"):
 * 0 (not signed in): the container's video and image addresses, read from the page itself
 *   (onCompleteBatch, with the container's markup for the post link);
 * 1 (signed in): the container's post link (onData), whose data is then asked for;
 * 2 (a single post page): the page's own address (onData);
 * 3 (overlay): as 1, with the button laid over the container's top right corner.
 */
public final class ScriptTask implements Runnable {
    public final InstagramWebBridge bridge;
    public final String[] parents;
    public final String title;
    public final String message;
    public final int mode;

    public ScriptTask(InstagramWebBridge bridge, String[] parents, String title, String message, int mode) {
        this.bridge = bridge;
        this.parents = parents;
        this.title = title;
        this.message = message;
        this.mode = mode;
    }

    @Override
    public void run() {
        WebView webView = this.bridge.webView;
        if (webView == null || this.title == null || this.title.trim().isEmpty()) {
            return;
        }
        webView.evaluateJavascript(script(), null);
    }

    /** The script for this task's classes and mode. */
    public String script() {
        String onTap;
        switch (this.mode) {
            case 0:
                onTap = "var v=[],i=[];c.querySelectorAll('video').forEach(function(x){if(x.src)v.push(x.src);});"
                        + "c.querySelectorAll('img').forEach(function(x){if(x.src)i.push(x.src);});"
                        + "dataGet.onCompleteBatch(t,JSON.stringify(v),JSON.stringify(i),c.outerHTML);";
                break;
            case 2:
                onTap = "dataGet.onData(t,location.href);";
                break;
            default:
                onTap = "var a=c.querySelector('a[href*=\"/p/\"],a[href*=\"/reel/\"]');"
                        + "dataGet.onData(t,a?a.href:location.href);";
                break;
        }
        String style = this.mode == 3
                ? "b.style.cssText='position:absolute;top:8px;right:8px;z-index:9999';c.style.position='relative';"
                : "";
        return "(function(){var t=" + JSONObject.quote(this.title) + ",m=" + JSONObject.quote(this.message == null ? "" : this.message) + ";"
                + "function sel(s){return '.'+s.trim().split(/\\s+/).join('.');}"
                + "document.querySelectorAll(sel(t)).forEach(function(c){"
                + "if(c.querySelector('.fvd-download'))return;"
                + "var h=(m.trim()&&c.querySelector(sel(m)))||c;"
                + "var b=document.createElement('button');b.className='fvd-download';b.textContent='Download';" + style
                + "b.onclick=function(e){e.preventDefault();e.stopPropagation();" + onTap + "};"
                + "h.appendChild(b);});})();";
    }
}
