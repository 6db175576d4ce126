/*
 * Exam question data: a title, a type and answer options, each flagged right and tracking whether
 * it is checked.
 */
package com.velbetix.trade.bean;

import java.util.List;

public class FuturesExamBean {
   public String createdAt;
   public String updatedAt;
   public Integer id;
   public String title;
   public Integer type;
   public List<Answer> answer;

   public static class Answer {
      public String desc;
      public Integer right;//为1时，选中的是正确答案
      public Boolean checked = false;//是否选中
   }
}
