/*
 * Describes the message table for a content provider. MessageTable builds its create statement
 * once in a static block, then creates the table and two indexes. MessageItemTable keeps the same
 * name and URI but reports single-row access and an item MIME type, and it runs no SQL.
 * Registering both variants therefore yields one physical table.
 */
package com.alibaba.mobileim.gingko.model.provider;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

public class MessageProvider implements ProviderContract {
	
	public static final class MessageColumns implements Columns{
		/**
		 * Returned by getContentUri in both table classes, so directory and item access resolve to
		 * the same path segment.
		 */
		public static final Uri contentUri =Uri.withAppendedPath(WXProvider.CONTENT_URI, "message");
	}
	
	static class MessageTable implements Table{		
		private static final String createSql;

		static {
			// The unique constraint covers messageId, sendId and conversationId together, so an
			// insert repeating all three values violates it, while rows differing in any one are
			// kept. The deleted column gets 0 when an insert omits it.
			StringBuilder buffer = new StringBuilder(256);
			buffer.append("create table if not exists ")
			.append("message")
			.append(" (")
			.append(BaseColumns._ID)
			.append(" integer primary key autoincrement,")
			.append("messageId").append(" long not null,")
			.append("conversationId").append(" text not null,")
			.append("sendId").append(" text,")
			.append("content").append(" text,")
			.append("duration").append(" integer,")
			.append("mimeType").append(" integer,")
			.append("mediamimetype").append(" text,")
			.append("mediaSize").append(" integer,")
			.append("imagePreUrl").append(" text,")
			.append("hasRead").append(" integer,")
			.append("hasSend").append(" integer,")
			.append("hasDownLoad").append(" integer,")
			.append("time").append(" long,")
			.append("imageWidth").append(" integer,")
			.append("imageHeight").append(" integer,")
			.append("isCloudMsg").append(" integer,")
			.append("longitude").append(" double,")
			.append("latitude").append(" double,")
			.append("msgFrom").append(" text,")
			.append("deleted").append(" integer default 0,")
			.append("block").append(" blob,")
			.append("CONSTRAINT uq UNIQUE (").append("messageId").append(",").append("sendId").append(",").append("conversationId").append(")")
			.append(");");
			
			createSql = buffer.toString();
		}
		
		/**
		 * Run by createIndexes after the table exists; each uses if not exists, so calling
		 * createTable again leaves existing indexes untouched.
		 */
		private final String []indexStatements = new String[] {
				"create index if not exists index_cvsId on message(conversationId)",
				"create index if not exists index_cloud_single on message(messageId,sendId,conversationId)"
    };
		
		
		@Override
		public String getCreateSql() {
			return createSql;
		}

		@Override
		public String getTableName() {
			return "message";
		}

		@Override
		public Uri getContentUri() {
			return MessageColumns.contentUri;
		}

		@Override
		public boolean isSingleItem() {
			return false;
		}

		@Override
		public String getMimeType() {
			return ContentResolver.CURSOR_DIR_BASE_TYPE+"/message";
		}

		@Override
		public void createTable(SQLiteDatabase db) {
			// The indexes refer to the message table, so it has to be created first.
			db.execSQL(createSql);
			createIndexes(db);
		}
		
		private void createIndexes(SQLiteDatabase db) {
		    for (String sql : indexStatements) {
		      // Empty entries are skipped rather than passed to execSQL.
		      if (!TextUtils.isEmpty(sql)) {
		    	  db.execSQL(sql);
		      }
		    }
		  }
	}
	
	// Single-row view of the message table; the table itself is created by MessageTable.
	static class MessageItemTable extends MessageTable{
		@Override
		public boolean isSingleItem() {
			return true;
		}

		@Override
		public String getMimeType() {
			// For example, this yields vnd.android.cursor.item/message, where MessageTable yields
			// the dir type.
			return ContentResolver.CURSOR_ITEM_BASE_TYPE + "/message";
		}
		
		@Override
		public void createTable(SQLiteDatabase db) {
		}
	}

}
