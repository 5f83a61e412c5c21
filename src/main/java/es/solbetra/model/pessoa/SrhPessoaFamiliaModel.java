package es.solbetra.model.pessoa;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.types.TpGrauParentescoType;
import java.io.Serializable;
import java.util.Date;
import java.util.Set;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;
import es.solbetra.types.TpSimNaoType;

@Entity
@Table(name = "SRH_PESSOAFAMILIA")
public class SrhPessoaFamiliaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPessoaFamiliaModel")
	@GenericGenerator(name = "inc_SrhPessoaFamiliaModel", strategy = "increment")
	private Integer idPessoaFamilia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOAFAMILIAR")
	private SrhPessoaFisicaModel pessoaFamiliar;

	@Enumerated(EnumType.ORDINAL)
	private TpGrauParentescoType tpGrauParentesco;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOA")
	private SrhPessoaFisicaModel pessoa;

	private Date dataNascimento;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType estudanteUniversitario;

	@OneToMany(mappedBy = "dependentePlano")
	private Set<SrhPessoaPlanoSaudeVigenciaModel> pessoasPlanoSaudeVigencias;

	public boolean isDependenteIrrfEm(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public Set<SrhPessoaPlanoSaudeVigenciaModel> getPessoasPlanoSaudeVigencias() {
		return pessoasPlanoSaudeVigencias;
	}

	public Integer getIdPessoaFamilia() {
		return idPessoaFamilia;
	}

	public SrhPessoaFisicaModel getPessoaFamiliar() {
		return pessoaFamiliar;
	}

	public TpGrauParentescoType getTpGrauParentesco() {
		return tpGrauParentesco;
	}

	public SrhPessoaFisicaModel getPessoa() {
		return pessoa;
	}

	public Date getDataNascimento() {
		return dataNascimento;
	}

	public void setIdPessoaFamilia(Integer idPessoaFamilia) {
		this.idPessoaFamilia = idPessoaFamilia;
	}

	public TpSimNaoType getEstudanteUniversitario() {
		return estudanteUniversitario;
	}

	public void setEstudanteUniversitario(TpSimNaoType estudanteUniversitario) {
		this.estudanteUniversitario = estudanteUniversitario;
	}
}
