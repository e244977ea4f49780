/*
 * Describes two tables: wwTribe holds one row per tribe, and wwTribeUser holds one row per tribe
 * member with a role and nickname. Each table has a directory class that builds its create
 * statement in a static block and executes it. Each also has an item subclass that keeps the name
 * and URI, reports single-row access and an item MIME type, and creates nothing. The two tables
 * connect only through tribe_id values matching tribeid, since no foreign key is declared.
 */
package com.alibaba.mobileim.gingko.model.provider;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

public class WwTribeProvider implements ProviderContract{
	
	public static final class WwTribeColumns implements Columns{
		public static final Uri contentUri =Uri.withAppendedPath(WXProvider.CONTENT_URI, "wwTribe");
	}
	
	public static final class WwTribeUserColumns implements Columns{
		/**
		 * The tribe and member tables use separate path segments, so each table class resolves to
		 * its own URI.
		 */
		public static final Uri contentUri =Uri.withAppendedPath(WXProvider.CONTENT_URI, "wwTribeUser");
	}

	static class WwTribeTable implements Table{
	
		private static final String createSql;
		
		static{
			// tribeid is unique and not null, so inserting a second row with the same tribe id
			// violates the constraint. The three last-modified integer columns are plain values
			// with no default.
			StringBuilder buffer=new StringBuilder(256);
			buffer.append("create table if not exists ")
			.append("wwTribe")
			.append(" (")
			.append(BaseColumns._ID)
			.append(" integer primary key autoincrement,")
			.append("tribeid").append(" long not null unique, ")
			.append("tribeName").append(" text, ")
			.append("tribeBulletin").append(" text, ")
			.append("tribeDesc").append(" text, ")
			.append("tribeIcon").append(" text, ")
			.append("recType").append(" integer, ")
			.append("type").append(" integer, ")
			.append("master").append(" text,")
			.append("fullname").append(" text, ")
			.append("shortname").append(" text, ")
			.append("bulletin_last_modified").append(" integer,")
			.append("member_last_modified").append(" integer,")
			.append("info_last_modified").append(" integer")
			.append(");");
			createSql=buffer.toString();
		}
		
		
		@Override
		public String getCreateSql() {
			return createSql;
		}

		@Override
		public String getTableName() {
			return "wwTribe";
		}

		@Override
		public Uri getContentUri() {
			return WwTribeColumns.contentUri;
		}

		@Override
		public boolean isSingleItem() {
			return false;
		}

		@Override
		public String getMimeType() {
			return ContentResolver.CURSOR_DIR_BASE_TYPE + "/wwTribe";
		}

		@Override
		public void createTable(SQLiteDatabase db) {
			db.execSQL(createSql);
		}
	}
	
	// Single-row view of the tribe table; the table itself is created by WwTribeTable.
	static class WwTribeItemTable extends WwTribeTable{
		@Override
		public boolean isSingleItem() {
			return true;
		}

		@Override
		public String getMimeType() {
			return ContentResolver.CURSOR_ITEM_BASE_TYPE + "/wwTribe";
		}
		
		@Override
		public void createTable(SQLiteDatabase db) {
		}
	}
	
	static class WwTribeUserTable implements Table{
		private static final String createSql;
		static{
			StringBuilder buffer=new StringBuilder(128);
			// tribe_id and user_id may each repeat, but the pair is unique. For example, user A in
			// tribes 1 and 2 gives two rows, and a second row for A in tribe 1 violates the
			// constraint. Neither column is declared not null.
			buffer.append("create table if not exists ")
			.append("wwTribeUser")
			.append(" (")
			.append(BaseColumns._ID)
			.append(" integer primary key autoincrement,")
			.append("tribe_id").append(" long, ")
			.append("tribe_role").append(" text, ")
			.append("user_tribe_nick").append(" text, ")
			.append("user_id").append(" text, ")
			.append("CONSTRAINT uq UNIQUE (").append("tribe_id").append(",").append("user_id").append(")")
			.append(");");
			createSql=buffer.toString();
		}
		
		@Override
		public String getCreateSql() {
			return createSql;
		}

		@Override
		public String getTableName() {
			return "wwTribeUser";
		}

		@Override
		public Uri getContentUri() {
			return WwTribeUserColumns.contentUri;
		}

		@Override
		public boolean isSingleItem() {
			return false;
		}

		@Override
		public String getMimeType() {
			return ContentResolver.CURSOR_DIR_BASE_TYPE + "/wwTribeUser";
		}

		@Override
		public void createTable(SQLiteDatabase db) {
			// Only the create statement runs; no extra indexes are added for this table.
			db.execSQL(createSql);
		}
	}
	
	// Single-row view of the tribe user table; the table itself is created by WwTribeUserTable.
	static class WwTribeUserItemTable extends WwTribeUserTable{
		@Override
		public boolean isSingleItem() {
			return true;
		}

		@Override
		public String getMimeType() {
			return ContentResolver.CURSOR_ITEM_BASE_TYPE + "/wwTribeUser";
		}
		
		@Override
		public void createTable(SQLiteDatabase db) {
		}
	}
	
	
}
