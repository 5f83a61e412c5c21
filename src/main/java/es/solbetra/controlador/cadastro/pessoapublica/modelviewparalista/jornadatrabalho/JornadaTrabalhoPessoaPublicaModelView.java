package es.solbetra.controlador.cadastro.pessoapublica.modelviewparalista.jornadatrabalho;

public class JornadaTrabalhoPessoaPublicaModelView {
	private Object tpDiaSemana;
	private Integer idJornadaTrabalho;
	private Object tpAction;
	private Integer idJornadaTrabPp;
	private Object numeroDiaSemana;

	public Object getTpDiaSemana() {
		return tpDiaSemana;
	}

	public Integer getIdJornadaTrabalho() {
		return idJornadaTrabalho;
	}

	public Object getTpAction() {
		return tpAction;
	}

	public Integer getIdJornadaTrabPp() {
		return idJornadaTrabPp;
	}

	public void setIdJornadaTrabPp(Integer idJornadaTrabPp) {
		this.idJornadaTrabPp = idJornadaTrabPp;
	}

	public void setTpDiaSemana(Object tpDiaSemana) {
		this.tpDiaSemana = tpDiaSemana;
	}

	public void setIdJornadaTrabalho(Integer idJornadaTrabalho) {
		this.idJornadaTrabalho = idJornadaTrabalho;
	}

	public void setNumeroDiaSemana(Object numeroDiaSemana) {
		this.numeroDiaSemana = numeroDiaSemana;
	}
}
