package es.solbetra.controlador.cadastro.pessoapublica;

public class ObservacaoCadastroPessoaPublicaModelView {
}
