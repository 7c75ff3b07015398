package demo.mall.com.myapplication.base;

/**
 * Body of every request POSTed to Config.getUrl(), serialised by Gson: name selects the server
 * operation, id and token identify the user. Only the check and merge requests add a timestamp
 * and nonce. Subclasses add their own "paramters".
 */
public class BaseMallPostBean {
    private String name;
    private long id;
    private String token;
    private String timestamp;
    private String nonce;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
}
