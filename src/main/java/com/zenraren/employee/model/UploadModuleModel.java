/*
 * Request body for saving the user's usual apps: a type plus the chosen apps, each reduced to its
 * id and name.
 */
package com.zenraren.employee.model;

import java.util.List;

/**
 * 类描述: 提交常用应用 {type, appList: [{id, name}]}
 */
public class UploadModuleModel {
    private String type;
    private List<UploadModule> appList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<UploadModule> getAppList() {
        return appList;
    }

    public void setAppList(List<UploadModule> appList) {
        this.appList = appList;
    }

    /**
     * Has no setters and no no-arg constructor, so each entry is built with both values and stays
     * fixed from then on.
     */
    public static class UploadModule {
        private String id;
        private String name;

        public UploadModule(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
