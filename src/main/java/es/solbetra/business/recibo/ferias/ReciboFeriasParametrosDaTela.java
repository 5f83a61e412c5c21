package es.solbetra.business.recibo.ferias;

/**
 * Screen choices of the vacation pay receipt: one calculation, the vacation calculations of one
 * matricula in a competencia, or everybody's, which goes to the task manager.
 */
public class ReciboFeriasParametrosDaTela {

	private Integer matricula;
	private String nome;
	private Integer idCalculo;
	private Integer mes;
	private Integer ano;

	public boolean deveIrParaOGerenciadorDeTarefas() {
		// Either a matricula or a calculation keeps the receipt on the screen. With neither, every
		// vacation calculation of mes and ano is printed.
		return matricula == null && idCalculo == null;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public Integer getIdCalculo() {
		return idCalculo;
	}

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}
}
