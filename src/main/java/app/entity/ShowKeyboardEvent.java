package app.entity;

public class ShowKeyboardEvent {
}
