/*
 * Form state for the bank account opening export. It holds the chosen layout, which servants to
 * include, a summary of the choices and a message holder created with the form.
 * AberturaContaBancariaTarefa reads the layout for the file name and the servant choice for the
 * FUNDEB filter.
 */
package es.solbetra.controlador.exportacao.aberturaconta;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.types.aberturacontabancaria.TpLayoutAberturaContaBancariaType;
import es.solbetra.types.aberturacontabancaria.TpServidoresAberturaContaBancariaBBType;

/**
 * Bank account opening export screen: the bank layout and, for Banco do Brasil, which servants; the
 * summary of the choices goes with the task.
 */
public class AberturaContaBancariaFormulario {
	/**
	 * Must be non-null when the task runs, because its name() goes into the file name.
	 */
	private TpLayoutAberturaContaBancariaType tipoLayout;
	/**
	 * Only FUNDEB adds the resource source filter; null or any other value keeps every eligible
	 * servant.
	 */
	private TpServidoresAberturaContaBancariaBBType tpServidoresAberturaContaBancariaBB;
	/**
	 * Returned as is as the task's parameters.
	 */
	private String parametrosSelecionados;
	private EsMensagens esMensagens = new EsMensagens();

	public TpLayoutAberturaContaBancariaType getTipoLayout() {
		return tipoLayout;
	}

	public void setTipoLayout(TpLayoutAberturaContaBancariaType tipoLayout) {
		this.tipoLayout = tipoLayout;
	}

	public TpServidoresAberturaContaBancariaBBType getTpServidoresAberturaContaBancariaBB() {
		return tpServidoresAberturaContaBancariaBB;
	}

	public void setTpServidoresAberturaContaBancariaBB(TpServidoresAberturaContaBancariaBBType tpServidoresAberturaContaBancariaBB) {
		this.tpServidoresAberturaContaBancariaBB = tpServidoresAberturaContaBancariaBB;
	}

	public String getParametrosSelecionados() {
		return parametrosSelecionados;
	}

	public void setParametrosSelecionados(String parametrosSelecionados) {
		this.parametrosSelecionados = parametrosSelecionados;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}
}
