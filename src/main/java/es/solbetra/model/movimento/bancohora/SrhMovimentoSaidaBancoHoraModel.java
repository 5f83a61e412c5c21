package es.solbetra.model.movimento.bancohora;

public class SrhMovimentoSaidaBancoHoraModel extends SrhMovimentoBancoHoraModel {
}
