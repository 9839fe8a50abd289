/*
 * Gathers device identity and CPU details and returns them as plain text. Two sources are used:
 * static fields of android.os.Build, and the output of a child process that prints /proc/cpuinfo,
 * read line by line. The methods share no state and need no call order, and each builds and
 * returns its own string. Most failures become text inside the returned string instead of being
 * thrown, so callers must read the content to tell data from an error message.
 */
package com.torlanex.android_native_plugin;

import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Main {

    // This method is used to get the hardware info on android
    public static String GetHardwareInfo() {
        // Stays empty only until the field is read; if reading fails, an error message replaces it
        // instead of an exception reaching the caller.
        String info = "";
        try {
            info = android.os.Build.HARDWARE;
        }
        catch (Exception e)
        {
            info = "GetHardwareInfo failed: " + e.getMessage();
        }
        return info;
    }

    // This method is used to get the board info on android
    public static String GetBoardInfo() {
        String info = "";
        try {
            info = android.os.Build.BOARD;
        }
        catch (Exception e)
        {
            info = "GetBoardInfo failed: " + e.getMessage();
        }
        return info;
    }

    // This method is used to get the cpu info on android
    public static String GetCpuInfo() {
        String info = "";
        try {
            // An absolute path to cat means no PATH lookup is needed, and the file contents reach
            // Java through the child process's standard output.
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder processBuilder = new ProcessBuilder(args);

            // With standard error merged into standard output, any error text from cat is
            // collected into info like ordinary output, so the result can hold that text rather
            // than CPU data.
            processBuilder.redirectErrorStream(true);

            Process process = processBuilder.start();
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));

            String line;
            // readLine strips line endings, so each line gets a newline back; for example, lines
            // "processor : 0" and "BogoMIPS : 38.40" give "processor : 0\nBogoMIPS : 38.40\n".
            while ((line = bufferedReader.readLine()) != null) {
                info += line + "\n";
            }
            bufferedReader.close();
            } catch (Exception e) {
            // Anything read before the failure is dropped, and only the message is returned.
            info = "GetCpuInfo failed: " + e.getMessage();
        }
        return info;
    }

    // This method is used to get all publics variable of android.os.Build class
    public static String GetInfo1()
    {
        // Each field is read in its own try block, so a failing field adds just its exception
        // message where its line would be, and the later fields still appear; lines take the form
        // "\nNAME: value".
        String info = "Start Info 1:\n";
        try {
            info += "\nBOARD: " + android.os.Build.BOARD;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        try {
            info += "\nBOOTLOADER: " + android.os.Build.BOOTLOADER;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        try {
            info += "\nBRAND: " + android.os.Build.BRAND;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        try {
            info += "\nDEVICE: " + android.os.Build.DEVICE;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        try {
            info += "\nDISPLAY: " + android.os.Build.DISPLAY;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        try {
            info += "\nFINGERPRINT: " + android.os.Build.FINGERPRINT;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        try {
            info += "\nHARDWARE: " + android.os.Build.HARDWARE;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        try {
            info += "\nHOST: " + android.os.Build.HOST;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        try {
            info += "\nID: " + android.os.Build.ID;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }

        try {
            info += "\nMANUFACTURER: " + android.os.Build.MANUFACTURER;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }

        try {
            info += "\nMODEL: " + android.os.Build.MODEL;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        try {
            info += "\nPRODUCT: " + android.os.Build.PRODUCT;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        try {
            info += "\nTAGS: " + android.os.Build.TAGS;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        try {
            info += "\nTYPE: " + android.os.Build.TYPE;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        try {
            // UNKNOWN is the platform's placeholder string for build values that are not known,
            // not a property of the device.
            info += "\nUNKNOWN: " + android.os.Build.UNKNOWN;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        try {
            info += "\nUSER: " + android.os.Build.USER;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }


        try {
            info += "\nSERIAL: " + android.os.Build.SERIAL;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        try {
            info += "\nTIME: " + android.os.Build.TIME;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        try {
            info += "\nCPU_ABI: " + android.os.Build.CPU_ABI;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        try {
            info += "\nCPU_ABI2: " + android.os.Build.CPU_ABI2;
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        try {
            // Arrays.toString renders the ABI list as "[a, b]" and gives "null" if the array is
            // null.
            info += "\nSUPPORTED_32_BIT_ABIS: " + java.util.Arrays.toString(android.os.Build.SUPPORTED_32_BIT_ABIS);
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        try {
            info += "\nSUPPORTED_64_BIT_ABIS: " + java.util.Arrays.toString(android.os.Build.SUPPORTED_64_BIT_ABIS);
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        try {
            info += "\nSUPPORTED_ABIS: " + java.util.Arrays.toString(android.os.Build.SUPPORTED_ABIS);
        }
        catch (Exception e)
        {
            info += "\n" + e.getMessage();
        }
        // The closing marker lets a reader of the text see that every field was attempted.
        info += "\n End Info 1";
        return info;
    }

    // This method is used to get the cpu info on android, logging its progress
    public static String GetInfo2() {
        // Reads the same data as GetCpuInfo, but wraps it in start and end markers and reports
        // progress to the log and standard output.
        String info = "Start Info 2:\n";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder processBuilder = new ProcessBuilder(args);

            processBuilder.redirectErrorStream(true);

            Process process = processBuilder.start();

            // Warning-level entries under the tag "GET INFO" mark how far the method got, so the
            // log shows where it stopped.
            Log.w("GET INFO","START");
            java.io.BufferedReader reader = new java.io.BufferedReader(
                    new java.io.InputStreamReader(process.getInputStream())
            );

            String line;
            while ((line = reader.readLine()) != null) {
                info += line + "\n";
                // Each line is also echoed to standard output as it arrives, separately from the
                // text being built.
                System.out.println(line);
            }

            System.out.println("ok!");

            reader.close();
            Log.w("GET INFO","BEFORE CLOSE");
            reader.close();
            Log.w("GET INFO","AFTER CLOSE");

        } catch (IOException e) {
            e.printStackTrace();
            // Unlike GetCpuInfo, this keeps the lines read before the error and appends the
            // message after them, followed by the end marker.
            info += "\nError: " + e.getMessage();
        }
        Log.w("GET INFO","END MESSAGE");
        info += "\nEnd Info 2";
        Log.w("GET INFO","RETURN");
        return info;
    }
}
