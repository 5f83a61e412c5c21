package es.solbetra.model.pessoa;

import es.solbetra.types.TpGrauParentescoType;
import java.util.Date;

public class SrhPessoaFamiliaModel {
	private Integer idPessoaFamilia;
	private SrhPessoaFisicaModel pessoaFamiliar;
	private TpGrauParentescoType tpGrauParentesco;
	private Object pessoa;
	private Date dataNascimento;

	public boolean isDependenteIrrfEm(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public <T> T getPessoasPlanoSaudeVigencias() {
		throw new UnsupportedOperationException("GAP");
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

	public Object getPessoa() {
		return pessoa;
	}

	public Date getDataNascimento() {
		return dataNascimento;
	}

	public void setIdPessoaFamilia(Integer idPessoaFamilia) {
		this.idPessoaFamilia = idPessoaFamilia;
	}
}
