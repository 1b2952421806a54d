package app.common.data.model;

/**
 * A player's profile, stored in the "user" collection under the auth uid.
 */
public class User {
    /**
     * uid is also the document id under "user/", so this field and the document key must stay
     * equal.
     */
    public String uid;
    public String name;
    public String email;
    public String photo;
    public int maxSixScore;
    public int maxSevenScore;

    public User(String uid, String name, String email, String photo, int maxSixScore, int maxSevenScore) {
        this.uid = uid;
        this.name = name;
        this.email = email;
        this.photo = photo;
        this.maxSixScore = maxSixScore;
        this.maxSevenScore = maxSevenScore;
    }
}
