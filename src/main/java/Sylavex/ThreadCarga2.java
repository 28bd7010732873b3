/*
 * Drives Sliq.barra for Sliq.iniciacuenta, stepping from 0 to 100 by 10 with waits of up to 100 ms
 * on Sliq.objeto until pideparar stops it.
 */
package Sylavex;

class ThreadCarga2 extends Thread{
	 public void run(){
         int min=0;
         int i;
         int max=100;
         Sliq.barra.setValue(min);
         Sliq.barra.setMinimum(min);
         Sliq.barra.setMaximum(max);
         for(i=min;i<=max;i += 10){
             Sliq.barra.setValue(i);
             synchronized(Sliq.objeto){
            if(Sliq.pideparar){
                break;
            }else
                try{
                    Sliq.objeto.wait(100);
                }catch(InterruptedException e){}
               // Wrapping to 0 keeps the loop going; only pideparar ends it.
               if (i==100){
                   i=min;
               }
             }
             
         }
	 
	 }

}
