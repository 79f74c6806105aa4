package free.video.downloader.statussaver.model.instaModelGraph;

/**
 * Gson model of an Instagram post page's JSON in the older form {"graphql":{"shortcode_media":...}}.
 */
public class PostModel {
    private Graphql graphql;

    public Graphql getGraphql() { return graphql; }
    public void setGraphql(Graphql graphql) { this.graphql = graphql; }
}
