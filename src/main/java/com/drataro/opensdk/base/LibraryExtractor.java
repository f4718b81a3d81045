/*
 * Unpacks the bundled data.so asset into the app directory from FileUtils.getDir. init sets the
 * paths of compress.zip and the compress folder, then extractLibrary deletes earlier copies,
 * copies the asset out, writes a byte-shifted copy of it as the zip and unzips that into the
 * folder.
 */
package com.drataro.opensdk.base;

import android.content.Context;

import com.drataro.opensdk.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

   public  class LibraryExtractor {

       /**
        * Set only by init, so extractLibrary and any other reader of these paths need init to run
        * first.
        */
       public static String zipPath;

       public static String unzipDir;

       public static   void init(Context context){
           zipPath=FileUtils.getDir(context)+"compress.zip";
           unzipDir=FileUtils.getDir(context)+"compress";
           extractLibrary(context, FileUtils.getDir(context)+"data.so");
       }

        private static void extractLibrary(Context context, String soPath) {
            // Old output is removed first so each start rebuilds all three from the current asset.
            FileUtils.deleteFile(zipPath);
            FileUtils.deleteFile(soPath);
            FileUtils.deleteFile(unzipDir);
            FileUtils.copyAsset(context,"data.so",soPath);
            // The boolean result is ignored; if writing fails, unzip meets a missing zip and its
            // exception is only printed.
            decryptFile(soPath,zipPath);
            try {
                FileUtils.unzip(new File(zipPath),unzipDir);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
       /**
        * Returns false when the source is missing or is a directory, or when reading or writing
        * throws; otherwise it reads the whole file into one array sized by available() and writes
        * it to the target path.
        */
       public static  boolean decryptFile(String sourceFilePath,String decibheFilePath) {
           File decryFile=new File(sourceFilePath);
           if (!decryFile.exists()||decryFile.isDirectory()){
               return false;
           }
           try {
               FileInputStream inStream = new FileInputStream(decryFile);
               int length = inStream.available();
               byte[]data=new byte[length];
               inStream.read(data);
               inStream.close();
               // every byte of the source is stored shifted by 2
               for (int i=0;i<length;i++){
                   data[i]= (byte) (data[i]-2);
               }
               FileOutputStream outputStream = new FileOutputStream(new File(decibheFilePath));
               outputStream.write(data,0,length);
               outputStream.close();
               return  true;
           }catch (Exception e){
               e.printStackTrace();
               return  false;
           }
       }
   }
