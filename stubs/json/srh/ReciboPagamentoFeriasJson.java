package json.srh;

/**
 * Stand-in for outside code (json.srh).
 */
public class ReciboPagamentoFeriasJson {
	private Object idCalculo;
	private String entidade;
	private Integer matricula;

	public void setIdCalculo(Object idCalculo) {
		this.idCalculo = idCalculo;
	}

	public void setEntidade(String entidade) {
		this.entidade = entidade;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}
}
