package es.solbetra.controlador.configuracao.atualizarcalculorescisao;

public class AtualizarCalculoRescisaoTarefa {
}
