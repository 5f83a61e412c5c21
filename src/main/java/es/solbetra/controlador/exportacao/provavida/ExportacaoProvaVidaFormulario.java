/*
 * Holds what the proof-of-life export screen collects. ExportacaoProvaVidaTarefa reads the year to
 * find beneficiaries and the bank to filter them, uses the registration, sequence and period dates
 * to fill the header, and then records the bank, registration and sequence. Every field starts
 * null except the message holder.
 */
package es.solbetra.controlador.exportacao.provavida;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.types.TpBancoExportacaoProvaVidaType;

import java.util.Date;

/**
 * Proof-of-life export screen: the year, the bank, the company registration at the bank, the
 * file sequence and, optionally, the period of the proof of life.
 */
public class ExportacaoProvaVidaFormulario {
	/**
	 * Created eagerly, so getEsMensagens returns null only if a caller sets null.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private Integer exercicio;
	private TpBancoExportacaoProvaVidaType tpBancoExportacaoProvaVida;
	private String numCadastroEmpresa;
	/**
	 * Zero-padded to six digits in both the header and the file name, so null becomes 000000.
	 */
	private Integer sequencial;
	/**
	 * Either period date may stay null; the task then writes that header field as eight zeros.
	 */
	private Date dataInicioProvaVida;
	private Date dataFimProvaVida;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public Integer getExercicio() {
		return exercicio;
	}

	public void setExercicio(Integer exercicio) {
		this.exercicio = exercicio;
	}

	public TpBancoExportacaoProvaVidaType getTpBancoExportacaoProvaVida() {
		return tpBancoExportacaoProvaVida;
	}

	public void setTpBancoExportacaoProvaVida(TpBancoExportacaoProvaVidaType tpBancoExportacaoProvaVida) {
		this.tpBancoExportacaoProvaVida = tpBancoExportacaoProvaVida;
	}

	public String getNumCadastroEmpresa() {
		return numCadastroEmpresa;
	}

	public void setNumCadastroEmpresa(String numCadastroEmpresa) {
		this.numCadastroEmpresa = numCadastroEmpresa;
	}

	public Integer getSequencial() {
		return sequencial;
	}

	public void setSequencial(Integer sequencial) {
		this.sequencial = sequencial;
	}

	public Date getDataInicioProvaVida() {
		return dataInicioProvaVida;
	}

	public void setDataInicioProvaVida(Date dataInicioProvaVida) {
		this.dataInicioProvaVida = dataInicioProvaVida;
	}

	public Date getDataFimProvaVida() {
		return dataFimProvaVida;
	}

	public void setDataFimProvaVida(Date dataFimProvaVida) {
		this.dataFimProvaVida = dataFimProvaVida;
	}
}
