/*
 * Formats a phone number while it is typed into groups of 3, 4 and 4 by adding or removing a space
 * at index 3 and index 8. For example, 1381 becomes 138 1, and 138 12345 becomes 138 1234 5.
 * Deleting back to a trailing space at those positions drops the space.
 */
package com.sytalix.finance.tools;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PhoneTools
{

   public static void setEd(final EditText editText)
   {
      editText.addTextChangedListener(new TextWatcher()
      {
         
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count)
         {
             // 每当edittext的内容发生变化怎获得其值并做想应的操作
             String string = s.toString();
             int length = string.length();
             // Only lengths 4 and 9 are handled. The setText calls below re-enter this listener,
             // but the new lengths (3, 5, 8 or 10) match neither branch, so the listener does not
             // recurse again.
             if(length ==4){
                 //判断是否已经有一个空格
                 if(string.substring(3).equals(new String(" "))){
                     //去除空格
                     string=string.substring(0,3);
                     editText.setText(string);
                     // setText moves the cursor, so it is put back at the end of the new text.
                     editText.setSelection(string.length());
                 }else{
                     String string1 = string.substring(0, 3);
                     String string2 = " ";
                     String string3 = string.substring(3);
                     editText.setText(string1 + string2 + string3);
                     editText.setSelection(string1.length() + string2.length() + string3.length());
                 }
             }else if(length ==9){
                 // Same rule at index 8, e.g. 138 1234 followed by a space becomes 138 1234.
                 if(string.substring(8).equals(new String(" "))){
                     string=string.substring(0,8);
                     editText.setText(string);
                     editText.setSelection(string.length());
                 }else{
                     String string1 = string.substring(0, 8);
                     String string2 = " ";
                     String string3 = string.substring(8);
                     editText.setText(string1 + string2 + string3);
                     editText.setSelection(string1.length() + string2.length() + string3.length());
                 }
             }
         }
         
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count,
                                       int after)
         {

         }
         
         @Override
         public void afterTextChanged(Editable s)
         {
         }
      });
   }
}
