/*
 * Keeps the list of live AIs and updates each one once per pass. AIs waiting in _AIsToAdd join at
 * the start of updateAIs, and those in _AIsToDelete leave at its end, so anything queued during
 * the loop never changes _AIs while it is being walked.
 */
package com.calbefen.spacerpg2.AI;

import java.util.ArrayList;
import java.util.List;

public class AIManager {
    public List<AI> _AIs = new ArrayList<>();
    public List<AI> _AIsToDelete = new ArrayList<>();
    public List<AI> _AIsToAdd = new ArrayList<>();

    public void clear(){
        _AIs.clear();
        _AIsToDelete.clear();
        _AIsToAdd.clear();
    }

    public void updateAIs(long timeSinceLastUpdate){

        /**
         * Add new AIs to list
         */
        int size = _AIsToAdd.size();
        if(size >0) {
            for (int i = 0; i < size; i++)
                _AIs.add(_AIsToAdd.get(i));
            _AIsToAdd.clear();
        }

        /**
         * Update All Current AIs
         */
        size = _AIs.size();
        for (int i = 0; i < size; i++)
            _AIs.get(i).update(timeSinceLastUpdate);

        /**
         * Remove deleted AIs from list
         */
        size = _AIsToDelete.size();
        if(size >0) {
            for (int i = 0; i < size; i++)
                _AIs.remove(_AIsToDelete.get(i));
            _AIsToDelete.clear();
        }
    }


}
