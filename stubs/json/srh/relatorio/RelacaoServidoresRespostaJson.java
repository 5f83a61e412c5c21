package json.srh.relatorio;

import java.util.List;

/**
 * Stand-in for outside code (json.srh.relatorio).
 */
public class RelacaoServidoresRespostaJson {
	private List list;
	private String nmEntidade;

	public void setList(List list) {
		this.list = list;
	}

	public void setNmEntidade(String nmEntidade) {
		this.nmEntidade = nmEntidade;
	}
}
