package es.solbetra.controlador.remessacontabil.gerenciar;

import es.solbetra.model.integracaocontabil.SrhRemessaContabilModel;
import es.solbetra.types.TpCalculoType;

import java.util.Date;

public class RemessaContabilVO {
	private Integer idTarefa;
	private Object arquivo;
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
		this.loteContabil = remessa.getLoteContabil().getCodLoteSrh() + " - " + remessa.getLoteContabil().getNome();
		this.dtInicioPeriodo = remessa.getDtInicioPeriodo();
		this.dtFimPeriodo = remessa.getDtFimPeriodo();
		this.status = remessa.getStatus();
		this.idTarefa = remessa.getWebTarefa() == null ? null : remessa.getWebTarefa().getIdTarefa();
	}

	public Integer getIdTarefa() {
		return idTarefa;
	}

	public void setArquivo(Object arquivo) {
		this.arquivo = arquivo;
	}
}
