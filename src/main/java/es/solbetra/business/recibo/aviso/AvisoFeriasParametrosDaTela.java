package es.solbetra.business.recibo.aviso;

/**
 * Screen choices of the vacation notice: one vacation (or the vacations of one matricula)
 * starting in a month, or everybody's, which goes to the task manager; and the document model
 * (report design) to print with.
 */
public class AvisoFeriasParametrosDaTela {

	private Integer matricula;
	private String nome;
	private String nomeModeloDocumento;
	private Integer idFerias;
	private Integer mes;
	private Integer ano;

	/**
	 * Without a matricula or a vacation the document covers everybody, which is long work.
	 */
	public boolean deveIrParaOGerenciadorDeTarefas() {
		// Either a matricula or a vacation keeps the request on the screen. Mes and ano play no
		// part here, so with both null any month goes to the task manager.
		return matricula == null && idFerias == null;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public String getNomeModeloDocumento() {
		return nomeModeloDocumento;
	}

	public Integer getIdFerias() {
		return idFerias;
	}

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}
}
