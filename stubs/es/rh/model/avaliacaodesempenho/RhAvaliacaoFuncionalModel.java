package es.rh.model.avaliacaodesempenho;

import es.rh.type.TpAvaliacaoType;
import es.rh.type.TpStatusAvaliacaoFuncionalType;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for outside code (es.rh.model.avaliacaodesempenho).
 */
public class RhAvaliacaoFuncionalModel {
	private TpStatusAvaliacaoFuncionalType statusAvaliacao;
	private TpAvaliacaoType tpAvaliacao;
	private Date dataInicioPeriodo;
	private Date dataFimPeriodo;
	private Object notaFinal;
	private List<RhAvaliacaoBoletimModel> boletins;
	private Object sequencialAvaliacao;

	public TpStatusAvaliacaoFuncionalType getStatusAvaliacao() {
		return statusAvaliacao;
	}

	public TpAvaliacaoType getTpAvaliacao() {
		return tpAvaliacao;
	}

	public Date getDataInicioPeriodo() {
		return dataInicioPeriodo;
	}

	public Date getDataFimPeriodo() {
		return dataFimPeriodo;
	}

	public Object getNotaFinal() {
		return notaFinal;
	}

	public List<RhAvaliacaoBoletimModel> getBoletins() {
		return boletins;
	}

	public Object getSequencialAvaliacao() {
		return sequencialAvaliacao;
	}
}
