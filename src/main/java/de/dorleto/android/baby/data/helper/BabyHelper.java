/*
 * Stores, updates and deletes baby records through the greenDAO session, and keeps each baby's
 * calendar entries and alarms in step with the record through CalendarHelper. Adding, editing and
 * recalculating all rebuild the calendar the same way: cancel the alarms, delete the entries, then
 * call insertDates to create new entries and schedule new alarms. Deleting a baby clears BABY_ID
 * on its log rows, removes diary image files and rows, then diaries, calendar entries and the baby
 * row. A baby's picture lives either as a file name under external storage or as raw bytes on the
 * entity.
 */
package de.dorleto.android.baby.data.helper;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.BabyEntityDao;
import de.dorleto.android.baby.dao.CalendarEntity;
import de.dorleto.android.baby.dao.CalendarEntityDao;
import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.dao.DiaryEntity;
import de.dorleto.android.baby.dao.DiaryEntityDao;
import de.dorleto.android.baby.dao.DiaryImage;
import de.dorleto.android.baby.dao.DiaryImageDao;
import de.dorleto.android.baby.dao.MaternityLogEntityDao;
import de.dorleto.android.baby.io.ExternalStorageManager;
import de.dorleto.android.baby.util.PhotoUtil;
import de.greenrobot.dao.query.CountQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.io.ByteArrayInputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BabyHelper {
	private final SQLiteDatabase db;
    private final DaoSession daoSession;
    private final CalendarHelper calendarHelper;
    private final ExternalStorageManager mExternalStorageManager;
  
    public BabyHelper(SQLiteDatabase db, DaoSession daoSession, CalendarHelper calendarHelper, ExternalStorageManager externalStorageManager) {
    	this.db = db;
    	this.daoSession = daoSession;
    	this.calendarHelper = calendarHelper;
        mExternalStorageManager = externalStorageManager;
    }

	public BabyEntityDao getBabyEntityDao()
	{
		return daoSession.getBabyEntityDao();
	}
	
	public CalendarEntityDao getCalendarEntityDao()
	{
		return daoSession.getCalendarEntityDao();
	}
	
	public DiaryImageDao getDiaryImageDao()
	{
		return daoSession.getDiaryImageDao();
	}
	
	public DiaryEntityDao getDiaryEntityDao() {
		return daoSession.getDiaryEntityDao();
	}	
	
	public MaternityLogEntityDao getMaternityEntityDao() {
		return daoSession.getMaternityLogEntityDao();
	}	
		
	/**
	 * The sign is set before insert so it is stored with the row. insertDates runs after insert
	 * because the calendar entries copy baby.getId().
	 */
	public void add(BabyEntity baby)
	{
		setZodiac(baby);
		getBabyEntityDao().insert(baby);    
		calendarHelper.insertDates(baby);
	}
	
	public List<BabyEntity> all()
	{
		return getBabyEntityDao().loadAll();
	}
	
	/**
	 * The id must exist. load returns no entity otherwise, and babyEntity.getId() then fails
	 * before anything is removed.
	 */
	public void delete(long id)
	{
		final BabyEntity babyEntity = getBabyEntityDao().load(id);
        final ContentValues dataToInsert = new ContentValues();
        // Log rows are kept and detached by setting BABY_ID to an empty string. A failure in any
        // of the three updates is caught and ignored, so the rest of the delete still runs.
        dataToInsert.put("BABY_ID", "");
        String where = "BABY_ID=?";
        String[] whereArgs = { babyEntity.getId().toString() };
        try
        {
        	db.update("MATERNITY_LOG_ENTITY", dataToInsert, where, whereArgs);
	        db.update("DENTIST_LOG_ENTITY", dataToInsert, where, whereArgs);
	        db.update("VACCINATION_LOG_ENTITY", dataToInsert, where, whereArgs);
        }
        catch(Exception ex)
        {
        	ex.getMessage();
        }
    	List<DiaryEntity> diaryEntities = babyEntity.getDiary();
        if(diaryEntities.size() > 0){
        	for(DiaryEntity diary : diaryEntities){
            	// Image rows are loaded per diary id. Their files are removed before the rows,
            	// because the file path comes from each row's image URI.
            	List<DiaryImage> imageEntities =  getDiaryImageDao()._queryDiaryEntity_Images(diary.getId());
               	for(DiaryImage image : imageEntities){
					if (image.getImageUri() != null) {
                        PhotoUtil.removeFile(mExternalStorageManager.getImagesFile(image.getImageUri()));
					}
            	}
            	getDiaryImageDao().deleteInTx(imageEntities);	
            }    
        }
        // deleteNotification finds the alarms by querying calendar rows for this baby, so it must
        // run before those rows are deleted below.
        calendarHelper.deleteNotification(babyEntity);
		// Clearing the cached list makes getCalender read the current rows from the database.
		babyEntity.resetCalender();
		List<CalendarEntity> calenderEntities = babyEntity.getCalender();
		// Diaries are deleted after their images, and the baby row is deleted last.
		getDiaryEntityDao().deleteInTx(diaryEntities);
		getCalendarEntityDao().deleteInTx(calenderEntities);
		getBabyEntityDao().deleteByKey(id);
	}
	
	/**
	 * Uses the same rebuild as delete, so a changed birthdate or gender shows up in new dates.
	 * insertDates without a state reads the state from the app settings.
	 */
	public void updateBaby(BabyEntity baby)
	{
		setZodiac(baby);
		getBabyEntityDao().update(baby);	
		
		baby.resetCalender();
		List<CalendarEntity> calenderEntities = baby.getCalender();
	    calendarHelper.deleteNotification(baby);
		getCalendarEntityDao().deleteInTx(calenderEntities);
		calendarHelper.insertDates(baby);
	}
	
	/**
	 * Rebuilds every baby's calendar from the plist for the given state. Always returns true.
	 */
	public boolean updateCalendarForBabies(String bundesland)
	{
		List<BabyEntity> babies = all();
		for(BabyEntity baby : babies)
		{
			baby.resetCalender();
			List<CalendarEntity> calenderEntities = baby.getCalender();
		    calendarHelper.deleteNotification(baby);
			getCalendarEntityDao().deleteInTx(calenderEntities);
			calendarHelper.insertDates(baby, bundesland);
		}
		return true;
	}
	
	private String _zodiac;	
	   
	   /**
	    * Calendar.MONTH is zero-based, hence the +1. Example: day 21 of month 3 matches only the
	    * "Widder" range. The birthdate must not be null. If no range matches, the sign left in
	    * _zodiac by an earlier call is used.
	    */
	   public void setZodiac(BabyEntity Baby)
	   {
	      Date date = Baby.getBirthdate();
	      Calendar cal = Calendar.getInstance();
	         cal.setTime(date);
	      int month = cal.get(Calendar.MONTH)+1;
	      int day = cal.get(Calendar.DAY_OF_MONTH);
	      //Steinbock
	      if((month ==12 && (day >=22 && day <=31)) || (month ==1 && (day >=1 && day <=19)))
	          _zodiac  = "Steinbock"; 
	         
	      //Wassermann
	      if((month ==1 && (day >=20 && day <=31)) || (month ==2 && (day >=1 && day <=17)))
	          _zodiac ="Wassermann"; 
	         
	      //Fisch      
	      if((month ==2 && (day >=18 && day <=29)) || (month ==3 && (day >=1 && day <=19)))
	           _zodiac ="Fisch"; 
	         
	      //Widder  
	      if((month ==3 && (day >=20 && day <=31)) || (month ==4 && (day >=1 && day <=19)))
	           _zodiac ="Widder";
	         
	      //Stier
	      if((month ==4 && (day >=20 && day <=30)) || (month ==5 && (day >=1 && day <=20)))
	           _zodiac ="Stier";    
	         
	      //Zwilling     
	      if((month ==5 && (day >=21 && day <=31)) || (month ==6 && (day >=1 && day <=20)))
	           _zodiac ="Zwilling";    
	         
	      //Krebs     
	      if((month ==6 && (day >=21 && day <=30)) || (month ==7 && (day >=1 && day <=22)))
	          _zodiac  ="Krebs";    
	         
	      //Löwe    
	      if((month ==7 && (day >=23 && day <=31)) || (month ==8 && (day >=1 && day <=22)))
	          _zodiac  ="Löwe";   
	         
	      //Jungfrau     
	      if((month ==8 && (day >=23 && day <=31)) || (month ==9 && (day >=1 && day <=22)))
	          _zodiac  ="Jungfrau"; 
	         
	      //Waage    
	      if((month ==9 && (day >=23 && day <=30)) || (month ==10 && (day >=1 && day <=22)))
	          _zodiac  ="Waage";
	         
	      //Skorpion     
	      if((month ==10 && (day >=23 && day <=31)) || (month ==11 && (day >=1 && day <=21)))
	          _zodiac  ="Skorpion";    
	         
	      //Schütze     
	      if((month ==11 && (day >=22 && day <=30)) || (month ==12 && (day >=1 && day <=21)))
	          _zodiac  ="Schütze";     
	         
	      Baby.setSign(_zodiac);
	   }
	   
	   /**
	    * Counts rows with a count query, without loading any entities.
	    */
	   public long countBabys()
	   {
		   QueryBuilder<BabyEntity> qb = getBabyEntityDao().queryBuilder(); 
		   CountQuery<BabyEntity> cq = qb.buildCount();
		   return cq.count();
	   }

	/**
	 * The old picture file is removed first, and the stored bytes are cleared, so getBitmap
	 * returns null for this baby afterwards.
	 */
	public void updateImage(String destFilename, BabyEntity baby) {
        if (baby.getImageUri() != null) {
            PhotoUtil.removeFile(mExternalStorageManager.getImagesFile(baby.getImageUri()));
		}
		baby.setImageUri(destFilename);
		baby.setImage(null);
		getBabyEntityDao().update(baby);
	}
	
	/**
	 * Returns null when no row has this id or the row has no image bytes. BitmapFactory also
	 * yields null for bytes it cannot decode.
	 */
	public Bitmap getBitmap(long id) {
		final List<BabyEntity> babys = getBabyEntityDao().queryBuilder().where(BabyEntityDao.Properties.Id.eq(id)).list();
		Bitmap bitmap = null;
		if(babys.size() > 0){
			BabyEntity baby = babys.get(0);
			if(baby.getImage() != null){
			    ByteArrayInputStream imageStream = new ByteArrayInputStream(baby.getImage());
				bitmap = BitmapFactory.decodeStream(imageStream);   
			}
		}
		return bitmap;  
	} 
}
