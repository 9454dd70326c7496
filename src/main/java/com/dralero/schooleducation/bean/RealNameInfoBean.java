/*
 * Every string getter in DataBean turns a missing value into "", so a field the server left out
 * cannot be told apart from one sent empty. getData alone can return null and must be checked.
 */
package com.dralero.schooleducation.bean;

/**
 * The user's real-name submission: name, id number, the uploaded file names of the photo and
 * both sides of the id card with their URLs, and status ("0" rejected).
 */
public class RealNameInfoBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns null if the reply has no data object, unlike the field getters below, which never
     * return null.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String id_code;
        private String photo;
        private String id_face;
        private String id_back;
        private String photo_url;
        private String id_face_url;
        private String id_back_url;
        private String status;

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Kept as a String and not converted to a number, so the value is passed on exactly as the
         * server sent it.
         */
        public String getId_code() {
            return id_code == null ? "" : id_code;
        }

        public void setId_code(String id_code) {
            this.id_code = id_code;
        }

        /**
         * An empty result means no file name was sent, so a caller testing for an uploaded picture
         * can check isEmpty rather than null.
         */
        public String getPhoto() {
            return photo == null ? "" : photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getId_face() {
            return id_face == null ? "" : id_face;
        }

        public void setId_face(String id_face) {
            this.id_face = id_face;
        }

        public String getId_back() {
            return id_back == null ? "" : id_back;
        }

        public void setId_back(String id_back) {
            this.id_back = id_back;
        }

        public String getPhoto_url() {
            return photo_url == null ? "" : photo_url;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }

        public String getId_face_url() {
            return id_face_url == null ? "" : id_face_url;
        }

        public void setId_face_url(String id_face_url) {
            this.id_face_url = id_face_url;
        }

        public String getId_back_url() {
            return id_back_url == null ? "" : id_back_url;
        }

        public void setId_back_url(String id_back_url) {
            this.id_back_url = id_back_url;
        }

        /**
         * A missing status reads as "", so a test such as "0".equals(getStatus()) is false for it
         * and the submission is not taken as rejected.
         */
        public String getStatus() {
            return status == null ? "" : status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
