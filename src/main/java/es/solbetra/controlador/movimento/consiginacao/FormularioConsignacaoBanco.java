/*
 * Holds the state of the bank consignment import screen: the chosen bank, the competência as year
 * and month, whether a calculation has been run, the uploaded file and the messages.
 */
package es.solbetra.controlador.movimento.consiginacao;

import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Arquivo;

/**
 * The import of a bank's consignment file: the bank (its code), the competência and the file.
 */
public class FormularioConsignacaoBanco {
	/**
	 * Created with the form and has no setter, so the getter never returns null.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private Integer tpBancoConsignacao;
	private Integer anoCompetencia;
	private MesType mesCompetencia;
	/**
	 * A primitive, so it reads false until set.
	 */
	private boolean possuiCalculoExecutado;
	private Arquivo arquivo;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Integer getTpBancoConsignacao() {
		return tpBancoConsignacao;
	}

	public Integer getAnoCompetencia() {
		return anoCompetencia;
	}

	public void setAnoCompetencia(Integer anoCompetencia) {
		this.anoCompetencia = anoCompetencia;
	}

	public MesType getMesCompetencia() {
		return mesCompetencia;
	}

	public void setMesCompetencia(MesType mesCompetencia) {
		this.mesCompetencia = mesCompetencia;
	}

	public boolean isPossuiCalculoExecutado() {
		return possuiCalculoExecutado;
	}

	public void setPossuiCalculoExecutado(boolean possuiCalculoExecutado) {
		this.possuiCalculoExecutado = possuiCalculoExecutado;
	}

	public Arquivo getArquivo() {
		return arquivo;
	}
}
