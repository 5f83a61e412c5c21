package es.rh.model.avaliacaodesempenho;

import es.rh.type.TpAvaliacaoType;
import es.rh.type.TpStatusAvaliacaoFuncionalType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Stand-in for the HR module's performance or probation evaluation of a public person
 * (RH_AVALIACAOFUNCIONAL): its period, sequence, status, final mark and bulletins.
 */
@Entity
@Table(name = "RH_AVALIACAOFUNCIONAL")
public class RhAvaliacaoFuncionalModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idAvaliacaoFuncional;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	@Enumerated(EnumType.ORDINAL)
	private TpAvaliacaoType tpAvaliacao;

	@Enumerated(EnumType.ORDINAL)
	private TpStatusAvaliacaoFuncionalType statusAvaliacao;

	private Integer sequencialAvaliacao;

	@Temporal(TemporalType.DATE)
	private Date dataInicioPeriodo;

	@Temporal(TemporalType.DATE)
	private Date dataFimPeriodo;

	private BigDecimal notaFinal;

	@OneToMany(mappedBy = "avaliacaoFuncional")
	private List<RhAvaliacaoBoletimModel> boletins;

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

	public BigDecimal getNotaFinal() {
		return notaFinal;
	}

	public List<RhAvaliacaoBoletimModel> getBoletins() {
		return boletins;
	}

	public Integer getSequencialAvaliacao() {
		return sequencialAvaliacao;
	}
}
