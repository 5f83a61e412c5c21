package es.model.sgpm.model;

import es.base.TpActionType;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Stand-in for the shared registry's driving licence situation of a natural person on a date,
 * with its points (PESSOASITUACAOCNH). The action is the screen's mark for the row, not stored.
 */
@Entity
@Table(name = "PESSOASITUACAOCNH")
public class PessoaSituacaoCnhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idPessoaSituacaoCnh;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOA")
	private PessoaFisicaModel pessoaFisica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDSITUACAOCNH")
	private SituacaoCnhModel situacaoCnh;

	private Date dtSituacaoCnh;

	private Integer nrPontosVigente;

	@Transient
	private TpActionType tpAction;

	public Integer getIdPessoaSituacaoCnh() {
		return idPessoaSituacaoCnh;
	}

	public SituacaoCnhModel getSituacaoCnh() {
		return situacaoCnh;
	}

	public Date getDtSituacaoCnh() {
		return dtSituacaoCnh;
	}

	public Integer getNrPontosVigente() {
		return nrPontosVigente;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}
}
