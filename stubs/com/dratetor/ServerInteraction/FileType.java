// Stand-in for the voice server client's file kinds (com.dratetor.ServerInteraction.FileType).
package com.dratetor.ServerInteraction;

public enum FileType {
    amrVoice
}
