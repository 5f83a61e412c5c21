package json.srh;

/**
 * Stand-in for outside code (json.srh).
 */
public class ReciboPagamentoFeriasJson {
	private Integer idCalculo;
	private String entidade;
	private Integer matricula;
	private String competencia;

	public void setIdCalculo(Integer idCalculo) {
		this.idCalculo = idCalculo;
	}

	public void setEntidade(String entidade) {
		this.entidade = entidade;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public void setCompetencia(String competencia) {
		this.competencia = competencia;
	}
}
