/*
 * Empty model class with no fields or methods.
 */
package com.example.appupdate.news.model;

public class DownloadInfo {
}
