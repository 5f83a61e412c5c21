package es.rh.model.avaliacaodesempenho;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Stand-in for the HR module's bulletin of an evaluation (RH_AVALIACAOBOLETIM) and its marks per
 * factor.
 */
@Entity
@Table(name = "RH_AVALIACAOBOLETIM")
public class RhAvaliacaoBoletimModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idAvaliacaoBoletim;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDAVALIACAOFUNCIONAL")
	private RhAvaliacaoFuncionalModel avaliacaoFuncional;

	@OneToMany(mappedBy = "boletim")
	private List<RhBoletimPontuacaoModel> pontuacoes;

	public List<RhBoletimPontuacaoModel> getPontuacoes() {
		return pontuacoes;
	}
}
