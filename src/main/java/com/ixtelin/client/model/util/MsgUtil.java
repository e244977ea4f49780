/*
 * Converts between JSON text and Java objects with Gson, returning null rather than throwing when
 * the text is blank or a conversion fails. str2Obj and obj2Str share one static Gson whose dates
 * use year-month-day hour:minute:second without milliseconds. fromJson builds a fresh Gson on each
 * call and decodes generic types given by a TypeToken. Failures go to the logger or a printed
 * stack trace, so callers must check for null.
 */
package com.ixtelin.client.model.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.logging.Logger;

public class MsgUtil {
	

	
	public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss SSS";
	
	private static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
			
	static Logger log = Logger.getLogger("MsgUtil");

	public static <T> T str2Obj(String jsonString,Class<T> clazz)
	{		
		
		Object src = null;
		
		// Null, empty or whitespace-only input skips parsing and yields null.
		if (!isBlank(jsonString))
			try
			{
				src = gson.fromJson(jsonString, clazz);
			}
			catch (JsonSyntaxException e)
			{						
				log.info("str2Obj error:" + e.getMessage());

			}
			catch(JsonParseException  e1)
			{
				log.info("obj2Str error e1:" + e1.getMessage());				
			}
			catch (Throwable e)
			{
				e.printStackTrace();
			}
		
		// Stays null when parsing failed, so the caller sees null rather than an exception.
		return (T)src;
	}
	
	public static String obj2Str(Object srcObj)
	{		
		String result = null;
		try
		{
			result = gson.toJson(srcObj);
		}
		catch (JsonSyntaxException e)
		{
			
			log.info("obj2Str error:" + e.getMessage());

		}
		catch(JsonParseException  e1)
		{
			log.info("obj2Str error:" + e1.getMessage());
		}
		
		return result;
	}
	
	public static void main(String[] args)
	{
	}
	
	public static <T> T fromJson(String jsonString,TypeToken<T> typeToken)
	{
		return fromJson(jsonString,typeToken,null);
	}
		
	public static <T> T fromJson(String jsonString,TypeToken<T> typeToken,String datePattern)
	{
		T t=null;
		if(!isBlank(jsonString))
		{
			GsonBuilder builder = new GsonBuilder();
			
			if(!isBlank(datePattern))
			{
			}
			
			// This per-call Gson lacks the shared date format, so dates here follow Gson's default
			// handling.
			Gson gson=builder.create();
			
			try
			{
				t = gson.fromJson(jsonString, typeToken.getType());
			}
			catch (Exception e)
			{
				e.printStackTrace();
				log.info(jsonString+" 无法转换为 "+typeToken.getRawType().getName()+" 对象! -- "+e.getMessage());
			}
			
			
		}
		return t;
	}
	
	
	private static boolean isBlank(String str)
	{
		// Trimming first means a string of only spaces counts as blank, just like null.
		return str == null || "".equals(str.trim());
	}
}
