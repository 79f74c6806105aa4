package app.download.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.q_2;

public final class GenericViewHolder extends RecyclerView.ViewHolder {
    public final q_2 binding;
    public GenericViewHolder(q_2 binding) {
        // The root must be the ConstraintLayout held in binding.v, or the cast throws.
        super((ConstraintLayout) binding.v);
        this.binding = binding;
    }
}
