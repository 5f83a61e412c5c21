package es.solbetra.model.pessoa;

import es.solbetra.model.planosaude.SrhPessoaPlanoSaudeVigenciaModel;
import es.solbetra.types.TpGrauParentescoType;
import java.util.Date;
import java.util.Set;

public class SrhPessoaFamiliaModel {
	private Integer idPessoaFamilia;
	private SrhPessoaFisicaModel pessoaFamiliar;
	private TpGrauParentescoType tpGrauParentesco;
	private SrhPessoaFisicaModel pessoa;
	private Date dataNascimento;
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
}
