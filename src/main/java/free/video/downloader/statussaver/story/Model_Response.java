/*
 * Root of a single-post reply: the "graphql" key holds a Model_Graphql, whose getShortcode_media()
 * leads to the post; graphql is null if the key is missing.
 */
package free.video.downloader.statussaver.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Model_Response implements Serializable {
    @SerializedName("graphql")
    private Model_Graphql graphql;

    public Model_Graphql getGraphql() {
        return this.graphql;
    }

    public void setGraphql(Model_Graphql graphql) {
        this.graphql = graphql;
    }
}
