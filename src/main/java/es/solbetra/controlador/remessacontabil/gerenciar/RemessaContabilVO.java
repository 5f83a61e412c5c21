package es.solbetra.controlador.remessacontabil.gerenciar;

public class RemessaContabilVO {
	private Object idTarefa;
	private Object arquivo;

	public Object getIdTarefa() {
		return idTarefa;
	}

	public void setArquivo(Object arquivo) {
		this.arquivo = arquivo;
	}
}
