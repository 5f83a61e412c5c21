package es.solbetra.model.curso;

import es.rh.type.TpSimNaoType;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import java.util.Date;

public class SrhPessoaPublicaCursoModel {
	private TpSimNaoType imprimirNaFichaFuncional;
	private SrhClassificacaoCursoModel classificacaoCurso;
	private SrhCursoModel curso;
	private SrhPessoaJuridicaModel instituicaoEnsino;
	private SrhTipoCursoModel tipoCurso;
	private Integer nrCargaHoraria;
	private Date dtFim;
	private Date dtInicio;

	public TpSimNaoType getImprimirNaFichaFuncional() {
		return imprimirNaFichaFuncional;
	}

	public SrhClassificacaoCursoModel getClassificacaoCurso() {
		return classificacaoCurso;
	}

	public SrhCursoModel getCurso() {
		return curso;
	}

	public SrhPessoaJuridicaModel getInstituicaoEnsino() {
		return instituicaoEnsino;
	}

	public SrhTipoCursoModel getTipoCurso() {
		return tipoCurso;
	}

	public Integer getNrCargaHoraria() {
		return nrCargaHoraria;
	}

	public Date getDtFim() {
		return dtFim;
	}

	public Date getDtInicio() {
		return dtInicio;
	}
}
