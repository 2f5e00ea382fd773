package entity;

public class AtUserEntity {
}
