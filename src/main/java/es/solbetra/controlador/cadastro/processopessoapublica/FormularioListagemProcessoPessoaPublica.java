package es.solbetra.controlador.cadastro.processopessoapublica;

public class FormularioListagemProcessoPessoaPublica {
	private Object matricula;
	private Object tipoProcesso;

	public Object getMatricula() {
		return matricula;
	}

	public Object getTipoProcesso() {
		return tipoProcesso;
	}
}
