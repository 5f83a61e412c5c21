package es.solbetra.model.curso;

public class SrhPessoaPublicaCursoModel {
	private Object imprimirNaFichaFuncional;
	private Object classificacaoCurso;
	private SrhPessoaPublicaCursoModel curso;
	private Object instituicaoEnsino;
	private Object tipoCurso;
	private Object nrCargaHoraria;
	private Object dtFim;
	private Object dtInicio;
	private String nome;

	public Object getImprimirNaFichaFuncional() {
		return imprimirNaFichaFuncional;
	}

	public Object getClassificacaoCurso() {
		return classificacaoCurso;
	}

	public SrhPessoaPublicaCursoModel getCurso() {
		return curso;
	}

	public Object getInstituicaoEnsino() {
		return instituicaoEnsino;
	}

	public Object getTipoCurso() {
		return tipoCurso;
	}

	public Object getNrCargaHoraria() {
		return nrCargaHoraria;
	}

	public Object getDtFim() {
		return dtFim;
	}

	public Object getDtInicio() {
		return dtInicio;
	}

	public String getNome() {
		return nome;
	}
}
