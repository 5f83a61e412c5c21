/*
 * Flattens a saved SrhRemessaContabilModel into plain values for the remittance list. The
 * generated file and the task id are added afterwards through setters.
 */
package es.solbetra.controlador.remessacontabil.gerenciar;

import es.brucutu.model.Arquivo;
import es.solbetra.model.integracaocontabil.SrhRemessaContabilModel;
import es.solbetra.types.TpStatusRemessaContabilType;
import es.solbetra.types.TpCalculoType;

import java.util.Date;

public class RemessaContabilVO {
	private Integer idTarefa;
	private Arquivo arquivo;
	private Integer idRemessaContabil;
	private TpCalculoType tpCalculo;
	private String loteContabil;
	private Date dtInicioPeriodo;
	private Date dtFimPeriodo;
	private Integer status;

	public RemessaContabilVO() {
	}

	public RemessaContabilVO(SrhRemessaContabilModel remessa) {
		this.idRemessaContabil = remessa.getIdRemessaContabil();
		this.tpCalculo = remessa.getTpCalculo();
		// The lot is shown as code and name joined by " - ", so code 12 and name "Folha" give "12
		// - Folha". The remittance must have a lot, because the lot is read without a null check.
		this.loteContabil = remessa.getLoteContabil().getCodLoteSrh() + " - " + remessa.getLoteContabil().getNome();
		this.dtInicioPeriodo = remessa.getDtInicioPeriodo();
		this.dtFimPeriodo = remessa.getDtFimPeriodo();
		this.status = remessa.getStatus();
		// A remittance with no linked task leaves idTarefa null.
		this.idTarefa = remessa.getWebTarefa() == null ? null : remessa.getWebTarefa().getIdTarefa();
	}

	public Integer getIdTarefa() {
		return idTarefa;
	}

	public void setArquivo(Arquivo arquivo) {
		this.arquivo = arquivo;
	}

	public Arquivo getArquivo() {
		return arquivo;
	}

	public Integer getIdRemessaContabil() {
		return idRemessaContabil;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public String getLoteContabil() {
		return loteContabil;
	}

	public Date getDtInicioPeriodo() {
		return dtInicioPeriodo;
	}

	public Date getDtFimPeriodo() {
		return dtFimPeriodo;
	}

	public Integer getStatus() {
		return status;
	}

	public String getDescricaoStatus() {
		// A null status gives a null description without calling getType. A code for which getType
		// returns null also gives null.
		TpStatusRemessaContabilType tipo = status == null ? null : TpStatusRemessaContabilType.getType(status);
		return tipo == null ? null : tipo.getDescription();
	}

	public void setIdTarefa(Integer idTarefa) {
		this.idTarefa = idTarefa;
	}
}
