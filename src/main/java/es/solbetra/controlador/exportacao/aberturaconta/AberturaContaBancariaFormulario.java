package es.solbetra.controlador.exportacao.aberturaconta;

import es.brucutu.front.mensagem.EsMensagens;

public class AberturaContaBancariaFormulario {
	private Object tipoLayout;
	private Object tpServidoresAberturaContaBancariaBB;
	private String parametrosSelecionados;
	private EsMensagens esMensagens;

	public Object getTipoLayout() {
		return tipoLayout;
	}

	public void setParametrosSelecionados(String parametrosSelecionados) {
		this.parametrosSelecionados = parametrosSelecionados;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public Object getTpServidoresAberturaContaBancariaBB() {
		return tpServidoresAberturaContaBancariaBB;
	}
}
