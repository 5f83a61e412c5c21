package es.solbetra.controlador.exportacao.aberturaconta;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.types.aberturacontabancaria.TpLayoutAberturaContaBancariaType;
import es.solbetra.types.aberturacontabancaria.TpServidoresAberturaContaBancariaBBType;

public class AberturaContaBancariaFormulario {
	private TpLayoutAberturaContaBancariaType tipoLayout;
	private TpServidoresAberturaContaBancariaBBType tpServidoresAberturaContaBancariaBB;
	private String parametrosSelecionados;
	private EsMensagens esMensagens;

	public TpLayoutAberturaContaBancariaType getTipoLayout() {
		return tipoLayout;
	}

	public void setParametrosSelecionados(String parametrosSelecionados) {
		this.parametrosSelecionados = parametrosSelecionados;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public TpServidoresAberturaContaBancariaBBType getTpServidoresAberturaContaBancariaBB() {
		return tpServidoresAberturaContaBancariaBB;
	}
}
