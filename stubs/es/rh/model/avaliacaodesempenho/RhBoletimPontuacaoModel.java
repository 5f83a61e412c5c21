package es.rh.model.avaliacaodesempenho;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the HR module's mark of one factor in a bulletin (RH_BOLETIMPONTUACAO).
 */
@Entity
@Table(name = "RH_BOLETIMPONTUACAO")
public class RhBoletimPontuacaoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idBoletimPontuacao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDAVALIACAOBOLETIM")
	private RhAvaliacaoBoletimModel boletim;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFATORAVALIACAO")
	private RhFatorAvaliacaoModel fatorAvaliacao;

	private BigDecimal nota;

	public RhFatorAvaliacaoModel getFatorAvaliacao() {
		return fatorAvaliacao;
	}

	public BigDecimal getNota() {
		return nota;
	}
}
