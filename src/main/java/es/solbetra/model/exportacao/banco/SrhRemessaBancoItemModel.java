package es.solbetra.model.exportacao.banco;

public class SrhRemessaBancoItemModel {
}
